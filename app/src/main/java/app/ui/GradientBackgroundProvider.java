/*
 * Zero-argument function that builds a fresh top-to-bottom gradient on each call, fading from
 * transparent to faint black.
 */
package app.ui;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GradientBackgroundProvider extends Lambda<GradientDrawable> implements Function0<GradientDrawable> {
    public GradientBackgroundProvider() {
        super(0);
    }

    @Override
    public final GradientDrawable invoke() {
        // Alpha rises over eight stops from 0 to 46 out of 255, all on black, so even the bottom
        // edge stays largely see-through.
        return new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0, Color.argb(2, 0, 0, 0), Color.argb(10, 0, 0, 0), Color.argb(20, 0, 0, 0), Color.argb(30, 0, 0, 0), Color.argb(38, 0, 0, 0), Color.argb(43, 0, 0, 0), Color.argb(46, 0, 0, 0)});
    }
}
