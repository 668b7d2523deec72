/*
 * Page event fixed to the Reset state; its origin is always null.
 */
package app.ui;

import com.bytedance.ies.powerlist.page.PowerPageState;

public final class PowerPageResetEvent extends PowerPageEvent {
    public PowerPageResetEvent(LoadType type) {
        super(type, null, PowerPageState.Reset);
    }
}
