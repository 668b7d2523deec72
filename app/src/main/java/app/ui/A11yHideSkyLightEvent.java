/*
 * Immutable event-bus message whose one flag is always true, since its only constructor sets it
 * so. It can be published normally or stickily through EventBus2. Equality, hashing and text form
 * all rest on that flag alone.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class A11yHideSkyLightEvent implements IEvent {

    public final boolean hide;

    public A11yHideSkyLightEvent() {
        this.hide = true;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof A11yHideSkyLightEvent)) {
            return false;
        }
        A11yHideSkyLightEvent that = (A11yHideSkyLightEvent) other;
        return hide == that.hide;
    }

    @Override
    public int hashCode() {
        return ViewUtils5.hashBoolean(hide);
    }

    @Override
    public IEvent post() {
        // The event is handed to EventBus2 and then returned itself, so a caller can chain the
        // call or keep the instance.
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
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("A11yHideSkyLightEvent(hide=").append(hide).append(')'));
    }
}
