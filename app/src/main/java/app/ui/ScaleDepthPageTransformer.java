/*
 * Page transformer that hides pages more than one position away. For visible pages it cancels the
 * pager's sideways offset and moves them vertically instead.
 */
package app.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public final class ScaleDepthPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View view, float position) {
        int width = view.getWidth();
        int height = view.getHeight();
        if (position < -1.0f) {
            ViewUtils.setAlpha(view, 0.0f);
        } else if (position <= 1.0f) {
            ViewUtils.setAlpha(view, 1.0f);
            // For example, a width of 1080 at position 0.5 gives -540, which undoes the pager's
            // sideways shift of that page.
            ViewUtils.setTranslationX(view, (float) width * (-position));
            float translationY = position * (float) height;
            ViewUtils.setTranslationY(view, translationY);
        } else {
            ViewUtils.setAlpha(view, 0.0f);
        }
    }
}
