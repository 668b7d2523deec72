/*
 * Caches play_num_switch_second; isPlayNumSwitchEnabled returns that boolean after a single lookup
 * on the first call.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class PlayNumSwitchFlag {
    public static final Lazy<Boolean> switchValue = LazyKt.lazy(new PlayNumSwitchProvider());

    public static final boolean isPlayNumSwitchEnabled() {
        return switchValue.getValue().booleanValue();
    }
}
