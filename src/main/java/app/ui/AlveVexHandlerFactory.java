/*
 * Builds the AlveVex handler for AILivePhotoPushManager when the manager's lazy value is first
 * requested.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AlveVexHandlerFactory extends LambdaBase implements Function0 {
    public final AILivePhotoPushManager owner;

    public AlveVexHandlerFactory(AILivePhotoPushManager manager) {
        super(0);
        this.owner = manager;
    }

    /**
     * Argument order matters: the accept filter becomes shouldShow and the show filter becomes
     * isBlocked, followed by the shown hook and the click action.
     */
    @Override
    public final Object invoke() {
        return new FunctionAlveVexHandler(new AILiveAcceptMessageFilter(this.owner), new AILivePhotoShowFilter(this.owner), new AILivePushShowRef(this.owner), new AILiveClickAction(this.owner));
    }
}
