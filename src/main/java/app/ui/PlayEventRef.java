/*
 * Function1 bound to TemplateListViewActionImpl under the name onPlayEvent; invoke does not call
 * that method but forwards the event straight to the receiver's eventListener.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Function reference for onPlayEvent(TemplatePlayEvent) forwarding.
 */
public final class PlayEventRef extends FunctionReferenceBase implements Function1 {
    public PlayEventRef(TemplateListViewActionImpl recv) {
        super(1, recv, TemplateListViewActionImpl.class, "onPlayEvent", "onPlayEvent(Lcom/ss/android/ugc/aweme/tools/mvtemplate/mob/TemplatePlayEvent;)V", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        TemplatePlayEvent event = (TemplatePlayEvent) p1;
        TemplateEventListener2 listener = ((TemplateListViewActionImpl) this.receiver).eventListener;
        // With no listener set the event is dropped and Unit is still returned.
        if (listener != null) {
            listener.onPlayEvent(event);
        }
        return Unit.INSTANCE;
    }
}
