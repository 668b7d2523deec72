/*
 * Caches the ttk_ag_blocking_switch integer, which is read once on the first getValue.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AgBlockingFlag {
    public static final Lazy<Integer> switchValue = LazyKt.lazy(new AgBlockingSwitchProvider());
}
