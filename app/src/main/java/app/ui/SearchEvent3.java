/*
 * Memberless implementation of IEvent, so its instances carry no data beyond their type.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class SearchEvent3 implements IEvent {
}
