/*
 * Defines a stateless final event type that plugs into the event bus through IEvent.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class GovernanceEvent implements IEvent { }
