/*
 * Function0 action reporting a successful finish, then an EndSuccess event, to the streamer's
 * mixStreamHelper.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LinkMicEndSuccessAction extends LambdaBase implements Function0 {

    public final InteractStreamer streamer;

    public LinkMicEndSuccessAction(InteractStreamer streamer) {
        super(0);
        this.streamer = streamer;
    }

    @Override
    public final Object invoke() {
        LinkMicEventListener2 h1 = streamer.mixStreamHelper;
        if (h1 != null) h1.onFinished(true, null);
        // The field is read again, so if onFinished clears mixStreamHelper, the event is skipped.
        LinkMicEventListener2 h2 = streamer.mixStreamHelper;
        if (h2 != null) h2.onEvent("EndSuccess");
        return Unit.INSTANCE;
    }
}
