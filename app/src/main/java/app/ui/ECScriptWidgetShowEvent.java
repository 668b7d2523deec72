/*
 * Immutable event-bus message carrying one boolean chosen by the caller, published through
 * EventBus2 as a normal or sticky event. Two instances are equal exactly when their flags match.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class ECScriptWidgetShowEvent implements IEvent {

    public final boolean isShow;

    public ECScriptWidgetShowEvent(boolean isShow) {
        this.isShow = isShow;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ECScriptWidgetShowEvent)) {
            return false;
        }
        ECScriptWidgetShowEvent that = (ECScriptWidgetShowEvent) other;
        return isShow == that.isShow;
    }

    @Override
    public int hashCode() {
        // The hash comes only from the flag, which keeps it consistent with equals.
        return ViewUtils5.hashBoolean(isShow);
    }

    @Override
    public IEvent post() {
        EventBus2.post(this);
        return this;
    }

    @Override
    public IEvent postSticky() {
        EventBus2.postSticky(this);
        return this;
    }

    @Override
    public String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("ECScriptWidgetShowEvent(isShow=").append(isShow).append(')'));
    }
}
