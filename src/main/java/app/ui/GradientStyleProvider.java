/*
 * Supplies a style config, a color style, and a LinearGradient built from a context and two
 * floats.
 */
package app.ui;

import android.content.Context;
import android.graphics.LinearGradient;

public interface GradientStyleProvider {
    ColorConfigSet getStyleConfig();
    ColorStyle getColorStyle();
    LinearGradient createGradient(Context context, float f, float f2);
}
