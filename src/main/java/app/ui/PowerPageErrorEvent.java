/*
 * Page event fixed to the Error state that also carries the failure as an Exception, along with
 * type and origin.
 */
package app.ui;

import com.bytedance.ies.powerlist.page.PowerPageState;

public final class PowerPageErrorEvent extends PowerPageEvent {
    public final Exception error;

    public PowerPageErrorEvent(LoadType type, Exception error, LoadType origin) {
        super(type, (origin), PowerPageState.Error);
        this.error = error;
    }
}
