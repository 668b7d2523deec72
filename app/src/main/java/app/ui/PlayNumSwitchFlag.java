package app.ui;

import kotlin.Lazy;

public final class PlayNumSwitchFlag {
    public static final Lazy<Boolean> switchValue = LazyFactory2.lazy(new PlayNumSwitchProvider());

    public static final boolean isPlayNumSwitchEnabled() {
        // Unboxes switchValue directly with no other condition.
        return switchValue.getValue().booleanValue();
    }
}
