/*
 * Supplies a placeholder gradient style in which every returned value is built from zeros, false
 * flags and nulls.
 */
package app.ui;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;

import com.ss.android.ugc.aweme.story.setting.ui.color.ColorConfig;

public final class GradientFactoryImpl implements GradientStyleProvider {
    @Override
    public LinearGradient createGradient(Context context, float width, float height) {
        // Both color stops are 0, which as an ARGB int is fully transparent, so the gradient from
        // the origin to (width, height) draws nothing visible. The context argument is not used.
        return new LinearGradient(0.0f, 0.0f, width, height, 0, 0, Shader.TileMode.CLAMP);
    }

    @Override
    public ColorConfigSet getStyleConfig() {
        // Four identical configs, one for each argument of ColorConfigSet.
        return new ColorConfigSet(new ColorConfig(false, null, null, 0.0f), new ColorConfig(false, null, null, 0.0f),
                new ColorConfig(false, null, null, 0.0f), new ColorConfig(false, null, null, 0.0f));
    }

    @Override
    public ColorStyle getColorStyle() {
        return new ColorStyle(0);
    }
}
