/*
 * A zero-argument function that converts 36 dp to a rounded pixel count; LazyDefaultHolder hands
 * it to a Kotlin Lazy, so the conversion runs once per holder.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.math.MathKt;

public final class DefaultConfigValue extends Lambda implements Function0 {

    public DefaultConfigValue() {
        super(0);
    }

    @Override
    public Object invoke() {
        int px = MathKt.roundToInt(DpConverter2.dpToPx(36));
        return Integer.valueOf(px);
    }
}
