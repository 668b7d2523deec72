/*
 * Exposes a lazily read Boolean setting; getEnabled unboxes the value GameBottomBarLazyProvider
 * produced on first access.
 */
package app.ui;


import kotlin.Lazy;
public final class GameBottomBarLazyGate {
    public final
    static Lazy lazyOpt = LazyFactory.create(new GameBottomBarLazyProvider());

    public static boolean getEnabled() {
        return ((Boolean) lazyOpt.getValue()).booleanValue();
    }
}
