/*
 * Adapts TemplateFeedUIComponent.onPlayEvent into a Kotlin Function1; unlike PlayEventRef, invoke
 * calls the receiver's method directly rather than reading a listener field.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Function reference for onPlayEvent(TemplatePlayEvent) forwarding (TemplateFeedUIComponent).
 */
public final class PlayEventRefCopy extends FunctionReferenceBase implements Function1 {
    public PlayEventRefCopy(TemplateFeedUIComponent recv) {
        super(1, recv, TemplateFeedUIComponent.class, "onPlayEvent", "onPlayEvent(Lcom/ss/android/ugc/aweme/tools/mvtemplate/mob/TemplatePlayEvent;)V", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        // A non-TemplatePlayEvent argument throws ClassCastException; null is passed on.
        TemplatePlayEvent event = (TemplatePlayEvent) p1;
        TemplateFeedUIComponent recv = (TemplateFeedUIComponent) this.receiver;
        recv.onPlayEvent(event);
        return Unit.INSTANCE;
    }
}
