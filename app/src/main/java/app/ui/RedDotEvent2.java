/*
 * Event type with no data that implements the event bus IEvent interface.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class RedDotEvent2 implements IEvent {
}
