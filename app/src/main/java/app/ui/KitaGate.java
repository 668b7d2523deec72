/*
 * Pairs a raw percentage with a flag derived from it; kitaEnabled reads kitaPercent only when it
 * is first evaluated.
 */
package app.ui;


import kotlin.Lazy;
public final class KitaGate {
    public final
    static Lazy kitaPercent = LazyFactory.create(new KitaPercentProvider());
    public final
    static Lazy kitaEnabled = LazyFactory.create(new KitaEnabledProvider());
}
