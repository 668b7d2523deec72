/*
 * Builds a hidden image view with id uvh whose background color is taken from the theme attribute
 * dr.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.a;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.tiktok.lite.R;

public final class ColoredImageViewFactory implements ViewFactory {

    @Override
    public final View createView(Context context, ViewGroup viewGroup, ViewGroup.LayoutParams layoutParams) {
        context.getResources();
        SmartImageView imageView = new SmartImageView(context);
        imageView.setId(R.id.uvh);
        ViewUtils5.setGone2(8, imageView);
        // The array holds one attribute, so its value is read at index 0.
        int[] attrs = {R.attr.dr};
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs);
        // If the theme does not define the attribute, the default 0 is used, which is a fully
        // transparent color.
        int bgColor = ta.getColor(0, 0);
        imageView.setBackgroundColor(bgColor);
        // The TypedArray goes back to the framework pool here, so it must not be read after this
        // line.
        ta.recycle();
        a.LIZ(imageView);
        return imageView;
    }
}
