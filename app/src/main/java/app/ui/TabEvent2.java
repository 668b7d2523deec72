/*
 * Event naming a feed tab, posted through EventBus2 either normally or sticky; each post method
 * returns this for chaining.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class TabEvent2 implements IEvent {
    public final String tabName;

    @Override // com.ss.android.ugc.governance.eventbus.IEvent
    public final IEvent post() {
        EventBus2.post(this);
        return this;
    }

    @Override // com.ss.android.ugc.governance.eventbus.IEvent
    public final IEvent postSticky() {
        EventBus2.postSticky(this);
        return this;
    }

    /**
     * With no argument, the tab name defaults to homepage_hot.
     */
    public TabEvent2() {
        this("homepage_hot");
    }

    public TabEvent2(String tabName) {
        this.tabName = tabName;
    }
}
