/*
 * Bridges EventListener14 to a Kotlin function, passing each event on unchanged.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EventHandlerAdapter implements EventListener14 {
    public final MynaRuntimeSession owner;
    public final Function1<Event3, Unit> handler;

    public EventHandlerAdapter(MynaRuntimeSession owner, Function1<? super Event3, Unit> handler) {
        this.owner = owner;
        this.handler = (Function1<Event3, Unit>) handler;
    }

    public void onEvent(Event3 event) {
        // A null owner makes this throw NullPointerException before the handler runs.
        owner.getClass();
        this.handler.invoke(event);
    }
}
