/*
 * Zero-argument Kotlin function object that returns the boxed integer 16 every time it is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SixteenFactory extends Lambda<Integer> implements Function0<Integer> {
    public SixteenFactory() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        return 16;
    }
}
