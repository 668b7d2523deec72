/*
 * An event type with no fields that signals an occurrence through IEvent alone.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class EmptyEvent3 implements IEvent {
}
