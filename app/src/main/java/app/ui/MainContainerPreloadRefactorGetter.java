/*
 * Supplies the boolean at "enable_main_container_preload_refactor" via getBooleanByMode with mode
 * argument 2, matching the favorite-state getter except for its final argument, false here.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class MainContainerPreloadRefactorGetter extends Lambda<Boolean> implements Function0<Boolean> {
    public MainContainerPreloadRefactorGetter() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return SettingsManager2.getPrimaryProvider().getBooleanByMode(
                31744,
                2,
                "enable_main_container_preload_refactor",
                true,
                false);
    }
}
