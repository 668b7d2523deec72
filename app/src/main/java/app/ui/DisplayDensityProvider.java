/*
 * Supplies the system display density as a boxed Float when invoked, and can serve as a lazy
 * value's initializer.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import android.content.res.Resources;

import kotlin.jvm.functions.Function0;


public final class DisplayDensityProvider extends Lambda implements Function0 {
    public DisplayDensityProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Resources.getSystem().getDisplayMetrics().density;
    }
}
