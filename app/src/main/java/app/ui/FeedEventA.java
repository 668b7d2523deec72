/*
 * Event with no fields that implements the event bus IEvent interface.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class FeedEventA implements IEvent {

    public FeedEventA() {
    }
}
