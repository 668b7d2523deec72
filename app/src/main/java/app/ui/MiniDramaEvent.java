/*
 * Empty type with no members that implements the event bus event interface, so it can be posted as
 * an event that carries no data.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class MiniDramaEvent implements IEvent {
}
