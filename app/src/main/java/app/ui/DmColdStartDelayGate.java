/*
 * Reports whether the lazily read delay value is above zero; a value of zero or any negative value
 * counts as no delay.
 */
package app.ui;


import kotlin.Lazy;
public final class DmColdStartDelayGate {
    public final
    static Lazy dmColdStartDelay = LazyFactory.create(new DmColdStartDelayProvider());

    public static boolean hasDmColdStartDelay() {
        return ((Number) dmColdStartDelay.getValue()).longValue() > 0L;
    }
}
