/*
 * Classifies frame sizes as tall 16:9-like, and fits a view into the screen for a given content
 * size. Fitting reserves 57 dp when the content is wider than the screen. It then matches the
 * screen width or the available height, centres the view with margins and scales it so the other
 * dimension fills the space.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.shortvideo.ScreenUtils;

public final class AspectRatioUtils {
    /**
     * True when height/width is at least 16/9, or within 0.1 of it. Example: 1080x1920 gives 17280
     * >= 17280, true; 1080x1800 gives a ratio of 1.667, 0.111 away, false.
     */
    public static boolean isNarrowAspect(int width, int height) {
        return height * 9 >= width * 16 || Math.abs((double) height / width - 1.7777777910232544) < 0.1;
    }

    /**
     * Does nothing for a null view or a view without a context; the view's layout params must be
     * MarginLayoutParams or the cast throws.
     */
    public static void fitLayoutToAspect(View view, int width, int height) {
        if (view != null) {
            Context context = view.getContext();
            if (context != null) {
                int screenWidth = ScreenUtils.getScreenWidth(context);
                int statusBarHeight = ScreenUtils.getStatusBarHeight(context);
                int screenHeight = ScreenUtils.getScreenHeight(context);
                // Status bar height is added, so the whole screen height is the starting budget.
                int availableHeight = screenHeight + statusBarHeight;
                float aspectRatio = width * 1.0f / height;
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                float scale;
                
                float screenAspect = screenWidth * 1.0f / availableHeight;
                // Content wider than the screen takes 57 dp off the height budget before the fit
                // test.
                if (screenAspect < aspectRatio) {
                    availableHeight -= DensityUtils2.dpToPx(57.0f);
                }
                
                float availableAspect = screenWidth * 1.0f / availableHeight;
                // Content still wider than the budget fits to the screen width. Example: width
                // 1080, budget 2069, content 1920x1080: target height 607, margins 731 each, scale
                // about 3.41.
                if (availableAspect < aspectRatio) {
                    int targetHeight = (int) (screenWidth / aspectRatio);
                    scale = availableHeight * 1.0f / targetHeight;
                    int verticalMargin = (availableHeight - targetHeight) / 2;
                    layoutParams.topMargin = verticalMargin;
                    layoutParams.bottomMargin = verticalMargin;
                    layoutParams.leftMargin = 0;
                    layoutParams.rightMargin = 0;
                    availableHeight = targetHeight;
                } else {
                    int targetWidth = (int) (availableHeight * aspectRatio);
                    scale = screenWidth * 1.0f / targetWidth;
                    layoutParams.topMargin = 0;
                    layoutParams.bottomMargin = 0;
                    layoutParams.rightMargin = layoutParams.leftMargin = (screenWidth - targetWidth) / 2;
                    screenWidth = targetWidth;
                }
                
                layoutParams.width = screenWidth;
                layoutParams.height = availableHeight;
                
                ViewUtils5.applyLayoutParams(view, layoutParams);
                ViewUtils5.setScaleX(view, scale);
                ViewUtils5.setScaleY(view, scale);
            }
        }
    }
}
