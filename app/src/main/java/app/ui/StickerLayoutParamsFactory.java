/*
 * Builds FrameLayout params for a sticker view from the screen height left below the status bar
 * and a top padding. The height is a ratio of that space capped by sizeLimit. The width is derived
 * from the height, and the bottom margin is a fraction of the space the sticker leaves unused.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.shortvideo.ScreenUtils;

public final class StickerLayoutParamsFactory {
    public static final int DEFAULT_INDEX = 0;

    public static final FrameLayout.LayoutParams createStickerLayoutParams(
        Context context,
        int topPadding,
        float sizeLimit,
        float widthRatio,
        float heightRatio,
        float bottomMarginRatio
    ) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        int statusBarHeight = ScreenUtils.getStatusBarHeight(context);
        int screenHeight = ScreenUtils.getScreenHeight(context);
        // Example: screen 2000, status bar 100, topPadding 200 gives 1700 usable pixels.
        int availableHeight = screenHeight - topPadding - statusBarHeight;
        
        float heightCalc = heightRatio * (float) availableHeight;
        // With heightRatio 0.8 the ratio gives 1360; a sizeLimit of 1000 wins, so the height is
        // 1000.
        float finalHeight = Math.min(sizeLimit, heightCalc);
        
        layoutParams.height = (int) finalHeight;
        // Width tracks the capped height: widthRatio 0.75 and height 1000 give 750.
        layoutParams.width = (int) (widthRatio * finalHeight);
        layoutParams.gravity = 81;
        
        // Continuing the example, 1700 - 1000 = 700 unused, and bottomMarginRatio 0.25 gives a 175
        // px margin.
        float bottomMargin = (float) availableHeight - finalHeight;
        layoutParams.bottomMargin = (int) (bottomMargin * bottomMarginRatio);
        
        return layoutParams;
    }
}
