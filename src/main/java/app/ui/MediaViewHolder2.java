/*
 * Grid cell holder that makes its view a square sized for four cells across the screen and binds a
 * click listener to its image. The media and position fields are public and mutable, and this
 * class never assigns them.
 */
package app.ui;

import android.graphics.Bitmap;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;

import app.ecommerce.clicks.ClickDispatchListener2;

public final class MediaViewHolder2 extends RecyclerView.ViewHolder {
    public final View view;
    public final FourArgCallback<MediaModel, Integer, Long, Bitmap, Unit> callback;
    public final SmartImageView imageView;
    public MediaModel media;
    public int position;
    public final Size size;

    public MediaViewHolder2(View view, FourArgCallback function4) {
        super(view);
        this.view = view;
        this.callback = function4;
        this.imageView = (SmartImageView) view.findViewById(R.id.g34);
        float intValue = (float) ViewVisibility4.dpToPx(1.5f, view.getContext());
        // Four cells share the width with three 1.5dp gaps. Example: on a 1080px screen where
        // 1.5dp is 4px, (1080 - 12) / 4 = 267px per side.
        int screenWidth = (int) ((((float) ViewVisibility4.getScreenWidth(view.getContext())) - (3.0f * intValue)) / 4.0f);
        // The height factor is 1.0, so the cell is square.
        this.size = new Size(screenWidth, (int) (1.0d * ((double) screenWidth)));
        // The view must already have layout params; they are changed in place.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = this.size.getWidth();
        layoutParams.height = this.size.getHeight();
        ViewUtils5.bindClick(new ClickDispatchListener2(this, 32), this.imageView);
    }
}
