/*
 * An event-bus event that carries one flag, allowShow. Two events are equal exactly when their
 * flags match. post and postSticky pass the event to EventBus2 and then return this same instance,
 * so calls can be chained.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class DanmakuSwitchToggleEvent implements IEvent {
    public final boolean allowShow;

    public DanmakuSwitchToggleEvent(boolean allowShow) {
        this.allowShow = allowShow;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DanmakuSwitchToggleEvent)) {
            return false;
        }
        DanmakuSwitchToggleEvent danmakuSwitchToggleEvent = (DanmakuSwitchToggleEvent) other;
        return this.allowShow == danmakuSwitchToggleEvent.allowShow;
    }

    @Override
    public final int hashCode() {
        // The hash uses only allowShow, so it stays consistent with equals.
        return ViewUtils2.hashBoolean(this.allowShow);
    }

    @Override
    public final IEvent post() {
        EventBus2.post(this);
        return this;
    }

    @Override
    public final IEvent postSticky() {
        EventBus2.postSticky(this);
        return this;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("DanmakuSwitchToggleEvent(allowShow=").append(this.allowShow).append(')'));
    }
}
