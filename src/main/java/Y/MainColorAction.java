/*
 * Maps inputs to main-colour results or to observables built from fetch tasks, chosen by type.
 * Types 0, 1 and 5 run FlyMainColor.LIZ.LIZ over a BitmapSource3 wrapping a bitmap, then read or
 * tune the returned MainColorConfig2. Types 2 to 4 wrap their input in a fetch task passed to
 * Observable4.fromCallable. Type 5 falls back to the theme's mainColorFallback attribute when no
 * bitmap is given or the extracted colour is nearly black or white.
 */
package Y;

import app.ui.EffectManagerHolder;
import common.EffectFetchTask;
import common.StringFetchTask;
import app.ui.DpConverter2;
import app.ui.DimensionUtils2;
import app.ui.BitmapSource3;
import app.ui.ResultMapper4;
import app.ui.Observable4;
import common.ThemeAttrResolver2;
import app.ui.ColorUtils8;
import app.ui.MainColorConfig2;

import android.content.Context;
import android.graphics.Bitmap;

import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.bytedance.fly_main_color.FlyMainColor;
import com.bytedance.lighten.loader.SmartImageView;

public class MainColorAction implements ResultMapper4 {
    public final int type;
    public Object captured;

    public MainColorAction(Object captured, int type) {
        this.type = type;
        this.captured = captured;
    }

    @Override
    public final Object apply(Object data) {
        switch (type) {
            case 0:
                // Type 0 reads the captured bitmap. A null main colour becomes 0, but a negative
                // mainColorIndex throws, so the caller gets an error rather than 0 when no colour
                // was found.
                MainColorConfig2 config = FlyMainColor.LIZ.LIZ(new BitmapSource3((Bitmap) this.captured, null));
                Integer mainColor = config.getMainColor();
                int color = mainColor == null ? 0 : mainColor.intValue();
                if (config.mainColorIndex < 0) {
                    throw new IllegalStateException("Could not find main color");
                }
                return color;
            case 1:
                // Type 1 returns the tuned configuration itself, not a colour, with a chroma
                // weight of 20.
                MainColorConfig2 config2 = FlyMainColor.LIZ.LIZ(new BitmapSource3((Bitmap) this.captured, null));
                config2.setChromaWeight(20.0f);
                return config2;
            case 2:
                // Types 2 and 3 differ only in the int passed to StringFetchTask alongside the
                // input string.
                return Observable4.fromCallable(new StringFetchTask((String) data, 0));
            case 3:
                return Observable4.fromCallable(new StringFetchTask((String) data, 1));
            case 4:
                return Observable4.fromCallable(new EffectFetchTask((EffectManagerHolder) this.captured, (LiveEffect) data, 1));
            case 5:
                Bitmap bitmap = (Bitmap) data;
                // The captured image view supplies the context used for the theme fallback.
                Context context = ((SmartImageView) this.captured).getContext();
                if (bitmap == null) {
                    return ThemeAttrResolver2.getAttr(com.ss.android.ugc.tiktok.lite.R.attr.mainColorFallback, context);
                }
                BitmapSource3 bitmapSource = new BitmapSource3(bitmap, null);
                // The bounds run from the converted zero-dp origin to the bitmap's full width and
                // height.
                bitmapSource.setBounds(DimensionUtils2.toIntPx(DpConverter2.dpToPx(0)), DimensionUtils2.toIntPx(DpConverter2.dpToPx(0)), bitmap.getWidth(), bitmap.getHeight());
                MainColorConfig2 config3 = FlyMainColor.LIZ.LIZ(bitmapSource);
                config3.setChromaWeight(27.0f);
                config3.setLightnessBias(0.0f);
                config3.setBlendParams(0.0f, 0.08f, 0.0f, 0.18f, 0.0f);
                Integer mainColor2 = config3.getMainColor();
                int intValue = mainColor2 == null ? 0 : mainColor2.intValue();
                // For example, a luminance of 0.0005 or 0.9995 falls back to the theme attribute,
                // while 0.5 returns the extracted colour.
                double normalizedLuminance = ColorUtils8.normalizedLuminance(intValue);
                // nearly black or nearly white colours fall back to the theme colour
                if (!(normalizedLuminance < 0.001d) && !(normalizedLuminance > 0.999d)) {
                    return intValue;
                }
                return ThemeAttrResolver2.getAttr(com.ss.android.ugc.tiktok.lite.R.attr.mainColorFallback, context);
            default:
                return null;
        }
    }
}
