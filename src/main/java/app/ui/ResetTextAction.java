/*
 * Zero-argument callback that sets the title view of the owning streamer's link session to an
 * empty string and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetTextAction extends LambdaBase implements Function0 {
    
    public final SeiMixStreamer owner;
    
    @Override
    public final Object invoke() {
        this.owner.linkSession.titleView.setText("");
        return Unit.INSTANCE;
    }
    
    public ResetTextAction(SeiMixStreamer streamer) {
        super(0);
        this.owner = streamer;
    }
}
