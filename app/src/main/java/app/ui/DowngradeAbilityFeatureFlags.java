/*
 * Lazily holds the downgrade setting and two booleans taken from its bits 0 and 1; each is
 * computed once, on first access.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;
public final class DowngradeAbilityFeatureFlags {

    public static final Lazy downgradeFlags = LazyKt.lazy(new DowngradeAbilityParamProvider());

    public static final Lazy downgradeFlagOne = LazyKt.lazy(new DowngradeFlagOneCheck());

    public static final Lazy downgradeFlagTwo = LazyKt.lazy(new DowngradeFlagTwoCheck());
}
