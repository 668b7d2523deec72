/*
 * Declares a field-free marker event type that implements IEvent.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class ChatNoticeEvent2 implements IEvent {
    public ChatNoticeEvent2() {
    }
}
