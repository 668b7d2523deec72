/*
 * Reads enable_navigation_scene_container with getBooleanSafely from the primary provider and
 * boxes it. Because it is a raw Function0, its result is typed Object, so
 * NavigationSceneContainerGate casts it back to Boolean.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NavigationSceneContainerSupplier extends Lambda implements Function0 {
    public NavigationSceneContainerSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(SettingsManager2.getPrimaryProvider().getBooleanSafely(31744, "enable_navigation_scene_container", true, false));
    }
}
