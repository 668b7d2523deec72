/*
 * isEnabled returns the stage-2 flag from a Kotlin lazy, which runs the getter on first use only.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class KnitAbilityInjectStage2Holder {
    public static final Lazy<Boolean> enabledLazy = LazyKt.lazy(new KnitAbilityInjectStage2Getter());

    public static final boolean isEnabled() {
        return enabledLazy.getValue();
    }
}
