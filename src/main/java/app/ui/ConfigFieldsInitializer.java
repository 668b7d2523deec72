/*
 * Function1 that fills a SceneConfig in place from lazy flags and settings, then returns Unit.
 * Each field gets its value from one source, except for a lookup of SearchSafMemCheck whose result
 * is discarded.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConfigFieldsInitializer extends Lambda implements Function1<SceneConfig, Unit> {
    public ConfigFieldsInitializer() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(SceneConfig config) {
        // config must not be null: this first field write would throw NullPointerException.
        config.hidden = ((Boolean) HiddenFlag.value.getValue()).booleanValue();
        config.cancelled = ((Boolean) CancelledFlag.value.getValue()).booleanValue();
        config.reversible = ((Boolean) ReversibleFlag.value.getValue()).booleanValue();
        config.visible = ((Boolean) VisibleFlag.value.getValue()).booleanValue();
        config.destroyed = ((Boolean) DestroyedFlag.value.getValue()).booleanValue();
        config.keepState = KeepStateConfig.isEnabled();
        config.popOnBack = PopOnBackConfig.isEnabled();
        // Any nonzero integer, such as 3, enables restore; only 0 leaves it false.
        config.restoreEnabled = ((Number) RestoreEnabledSetting.value.getValue()).intValue() != 0;
        config.stackIndex = 4016;
        ((Number) SearchSafMemCheck.value.getValue()).intValue();
        // This flag is true when the search_saf_opt_keyboard integer is nonzero. It is false when
        // that integer is 0 or when reading it threw.
        config.pending = ((Boolean) SearchSafOptKeyboardHolder.enabled.getValue()).booleanValue();
        return Unit.INSTANCE;
    }
}
