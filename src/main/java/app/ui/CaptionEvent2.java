/*
 * Event carrying a text and an EnterMethod7, sent to the event bus through EventBusHelper either
 * normally or as sticky. Both methods return this, so calls can be chained.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class CaptionEvent2 implements IEvent {

    public final String text;
    public final EnterMethod7 enterMethod;

    @Override
    public final IEvent post() {
        EventBusHelper.post(this);
        return this;
    }

    @Override
    public final IEvent postSticky() {
        EventBusHelper.postSticky(this);
        return this;
    }

    public CaptionEvent2(final String text, final EnterMethod7 enterMethod) {
        this.text = text;
        this.enterMethod = enterMethod;

    }
}
