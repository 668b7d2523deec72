/*
 * Caches the disable_all_tt_to_dsp setting in a Kotlin Lazy so it is read once.
 * isDisableAllTtToDsp treats any nonzero value, even a negative one, as true.
 */
package app.ui;


import kotlin.Lazy;
import kotlin.LazyKt;
public final class DisableAllTtToDspHolder {

    public static final Lazy disableAllTtToDspLazy = LazyKt.lazy(new DisableAllTtToDspProvider());

    public static boolean isDisableAllTtToDsp() {
        return ((Number) disableAllTtToDspLazy.getValue()).intValue() != 0;
    }
}
