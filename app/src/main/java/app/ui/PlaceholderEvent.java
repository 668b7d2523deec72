/*
 * An empty final event type implementing IEvent, carrying no data.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class PlaceholderEvent implements IEvent {
}
