/*
 * Event carrying one EnterFrom4 value that posts itself on EventBus2, either normally or as
 * sticky, and returns itself so posting can follow construction directly. Events compare equal
 * only when they hold the same enterFrom reference, and the hash comes from enterFrom.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class OpenMixStudioPanelEvent implements IEvent {
    public final EnterFrom4 enterFrom;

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

    public OpenMixStudioPanelEvent(EnterFrom4 enterFrom) {
        this.enterFrom = enterFrom;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OpenMixStudioPanelEvent)) {
            return false;
        }
        return this.enterFrom == ((OpenMixStudioPanelEvent) other).enterFrom;
    }

    @Override
    public final int hashCode() {
        // A null enterFrom makes this throw NullPointerException.
        return this.enterFrom.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder build = StringBuilderUtils.obtain();
        // Output takes the form OpenMixStudioPanelEvent(enterFrom=<value>).
        build.append("OpenMixStudioPanelEvent(enterFrom=");
        build.append(this.enterFrom);
        build.append(')');
        return StringBuilderUtils.build(build);
    }
}
