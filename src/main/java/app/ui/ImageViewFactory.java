/*
 * Builds a hidden image view with id uvh and returns it to the caller without adding it to a
 * parent.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.a;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.tiktok.lite.R;

public final class ImageViewFactory implements ViewFactory {

    @Override
    public final View createView(Context context, ViewGroup viewGroup, ViewGroup.LayoutParams layoutParams) {
        context.getResources();
        SmartImageView smartImageView = new SmartImageView(context);
        smartImageView.setId(R.id.uvh);
        // 8 is View.GONE, so the image starts hidden and takes no layout space.
        ViewUtils5.setGone2(8, smartImageView);
        a.LIZ(smartImageView);
        return smartImageView;
    }
}
