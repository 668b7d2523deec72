package app.ui;

public final class NavigationSceneContainerGate {

    public static final DeferredValue valueLazy = LazyFactory.lazy(new NavigationSceneContainerSupplier());

    public static final boolean isEnabled() {
        // Returns enable_navigation_scene_container as produced by
        // NavigationSceneContainerSupplier.
        return ((Boolean) valueLazy.getValue()).booleanValue();
    }
}
