/*
 * Runs FlyMainColor extraction over a bitmap region and returns the dominant color it finds. If
 * ColorParams is given, those values are applied to the config first, and the result falls back to
 * opaque black.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.bytedance.fly_main_color.FlyMainColor;

public final class ColorExtractor {
    public static int getDominantColor(Bitmap bitmap, Rect area, ColorParams params) {
        BitmapSource source = new BitmapSource(bitmap, area);
        MainColorConfig mainColorConfig = FlyMainColor.INSTANCE.extract(source);
        // The tuning must be set after extract returns but before dominantColor() is called,
        // because that call reads the adjusted config.
        if (params != null) {
            mainColorConfig.setLightnessBias(params.lightnessAddition);
            mainColorConfig.setChromaWeight(params.colorMergingTolerance);
            mainColorConfig.setBlendParams(params.cLeft, params.cRight, params.lLeft, params.lRight, params.strategyThreshold);
        }
        Integer color = mainColorConfig.dominantColor();
        // -16777216 is 0xFF000000, opaque black, returned when the config yields no dominant
        // color.
        return color != null ? color : -16777216;
    }
}
