/*
 * Caches the fix_effect_mob_in_template_dispatch_anchor boolean; isAnchorEnabled returns it after
 * a single settings read.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class EffectMobDispatchFlag {
    public static final Lazy<Boolean> anchorValue = LazyKt.lazy(new EffectMobDispatchProvider());

    public static boolean isAnchorEnabled() {
        return anchorValue.getValue().booleanValue();
    }
}
