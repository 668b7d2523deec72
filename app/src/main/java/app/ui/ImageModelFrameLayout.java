/*
 * Frame layout that shows one padded image filling its bounds over a fixed background drawable.
 * setImageModel passes an ImageModel to ImageLoader13 along with the image view's current size and
 * a fallback drawable resource.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.bytedance.android.live.base.model.ImageModel;
import com.ss.android.ugc.tiktok.lite.R;

public final class ImageModelFrameLayout extends FrameLayout {

    public ImageModelFrameLayout(Context context) {
        super(context, null, 0);
        this.setBackgroundResource(R.drawable.atn);
        this.imageView = new AppCompatImageView(this.getContext());
        // Converts 2 dp to pixels and applies it as padding on all four sides.
        int padding = DensityUtils9.dpToPx(2.0);
        this.imageView.setPadding(padding, padding, padding, padding);
        // MATCH_PARENT in both directions makes the image fill this layout.
        this.addView(this.imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public AppCompatImageView imageView;

    public final void setImageModel(ImageModel imageModel) {
        AppCompatImageView iv = this.imageView;
        // getWidth and getHeight are zero before the first layout pass, so a call made that early
        // passes a 0 by 0 size.
        int width = iv.getWidth();
        AppCompatImageView sameView = this.imageView;
        ImageLoader13.bindImage(
                iv,
                imageModel,
                width,
                sameView.getHeight(),
                R.drawable.el6
        );
    }
}
