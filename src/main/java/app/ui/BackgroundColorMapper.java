/*
 * Picks two colors from a bitmap according to a mode value and turns them into a canvas
 * background. It returns a solid background when the two colors match and a gradient otherwise.
 * Modes 1 and 2 tune a MainColorConfig obtained from FlyMainColor.LIZ.LIZ before reading its
 * colors. Mode 3 uses BitmapPalette's triple, and any other mode uses DominantColorPalette. Both
 * picked colors pass through ThemeColorUtil.resolveThemeColor before they are compared, so the
 * solid-or-gradient choice depends on the resolved values, not the raw ones.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.bytedance.fly_main_color.FlyMainColor;
import com.ss.android.ugc.aweme.canvas.CanvasBackground;

import kotlin.Pair;

/**
 * 描述: 根据模式(1/2/3/其他)从位图中取色，并生成纯色或渐变的画布背景。
 * 两个颜色先经 {@link ThemeColorUtil#resolveThemeColor(int)} 处理，相同时返回纯色背景。
 */
public final class BackgroundColorMapper extends AsyncTask3<BitmapBgBlock, CanvasBackground> {
    public static final int DEFAULT_PRIMARY_COLOR = 0;

    static {
        new ThemeColorUtil();
    }

    /**
     * Runs as the task body. The argument must be a BitmapBgBlock, because the cast fails for any
     * other type. The continuation is never used, because the result is computed synchronously.
     */
    @Override
    public Object run(Object arg, ComposeAsyncTaskRunContinuation cc) {
        BitmapBgBlock bitmapBgBlock = (BitmapBgBlock) arg;
        Bitmap bitmap = bitmapBgBlock.bitmap;
        // Stays 0 unless the mode is 3 and the bitmap is present, because that is the only branch
        // that supplies a third color.
        int primaryColor = 0;
        Pair pair;
        if (bitmap == null) {
            if (bitmapBgBlock.mode == 3) {
                pair = new BitmapPalette().analyzeBitmapPair(bitmapBgBlock.bitmap);
            } else {
                // With no bitmap and any mode other than 3, both slots get -16777216 (0xFF000000,
                // opaque black in Android's ARGB ints), so the resolved colors are built from
                // identical inputs.
                pair = new Pair<>(IntBoxing.boxInt(-16777216), IntBoxing.boxInt(-16777216));
            }
        } else {
            int mode = bitmapBgBlock.mode;
            if (mode != 1) {
                if (mode != 2) {
                    if (mode != 3) {
                        // Any mode that is not 1, 2 or 3, such as 0 or 7, reaches this branch.
                        pair = new DominantColorPalette().analyzeBitmapPair(bitmapBgBlock.bitmap);
                    } else {
                        new BitmapPalette();
                        ColorTriple<Integer, Integer, Integer> triple = BitmapPalette.analyzeBitmapTriple(bitmapBgBlock.bitmap);
                        // The triple's third entry becomes the gradient's primary color, and only
                        // the first two entries feed the start and end colors.
                        primaryColor = ((Number) triple.getThird()).intValue();
                        pair = new Pair<>(triple.getFirst(), triple.getSecond());
                    }
                } else {
                    BitmapSource3 bitmapSource = new BitmapSource3(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()));
                    MainColorConfig config = FlyMainColor.LIZ.LIZ(bitmapSource);
                    config.setLightnessBias(0.0f);
                    config.setChromaWeight(29.0f);
                    config.setBlendParams(0.0f, 0.4f, 0.0f, 0.86f, 0.0f);
                    // Falls back to opaque black when the tuned config reports no primary color.
                    int primary = -16777216;
                    Integer primaryValue = config.getPrimaryColor();
                    if (primaryValue != null) {
                        primary = primaryValue;
                    }
                    // Mode 2 places the same primary color in both slots, so only one hue is
                    // extracted.
                    pair = new Pair<>(IntBoxing.boxInt(primary), IntBoxing.boxInt(primary));
                }
            } else {
                FlyMainColor flyMainColor = FlyMainColor.LIZ;
                // Mode 1 uses zero chroma weight and its own blend parameters, and then reads both
                // a primary and a secondary color.
                BitmapSource3 source1 = new BitmapSource3(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()));
                MainColorConfig config2 = flyMainColor.LIZ(source1);
                config2.setLightnessBias(0.0f);
                config2.setChromaWeight(0.0f);
                config2.setBlendParams(0.0f, 0.2f, 0.2f, 0.5f, 0.0f);
                Integer primaryValue = config2.getPrimaryColor();
                int primary;
                if (primaryValue != null) {
                    primary = primaryValue;
                } else {
                    primary = -16777216;
                }
                int secondary = -16777216;
                Integer secondaryValue = config2.getSecondaryColor();
                if (secondaryValue != null) {
                    secondary = secondaryValue;
                }
                // 按色相排序两种颜色
                if (flyMainColor.LIZIZ(primary)[0] <= flyMainColor.LIZIZ(secondary)[0]) {
                    // On a tie in element [0] of LIZIZ's result, the primary color stays first
                    // because the comparison uses <=.
                    pair = new Pair<>(IntBoxing.boxInt(primary), IntBoxing.boxInt(secondary));
                } else {
                    pair = new Pair<>(IntBoxing.boxInt(secondary), IntBoxing.boxInt(primary));
                }
            }
        }
        int color1 = ThemeColorUtil.resolveThemeColor(((Number) pair.getFirst()).intValue());
        int color2 = ThemeColorUtil.resolveThemeColor(((Number) pair.getSecond()).intValue());
        if (color1 == color2) {
            return CanvasBackgroundFactory.solidBackground(color1);
        }
        // When the resolved colors differ, a type 2 background is built with start, end and
        // primary colors, for example color1 as the start, color2 as the end and primaryColor 0
        // outside mode 3.
        CanvasBackground background = new CanvasBackground(2);
        background.setStartColor(color1);
        background.setEndColor(color2);
        background.setPrimaryColor(primaryColor);
        return background;
    }
}
