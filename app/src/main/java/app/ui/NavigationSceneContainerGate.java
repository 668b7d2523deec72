/*
 * Exposes the enable_navigation_scene_container boolean from NavigationSceneContainerSupplier,
 * kept in a Lazy and unboxed on every isEnabled call.
 */
package app.ui;

import kotlin.Lazy;

public final class NavigationSceneContainerGate {

    public static final Lazy valueLazy = LazyFactory.lazy(new NavigationSceneContainerSupplier());

    public static final boolean isEnabled() {
        return ((Boolean) valueLazy.getValue()).booleanValue();
    }
}
