/*
 * Wraps a display-state callback so that each state is forwarded to onDisplayStateChange. An
 * EXPANDED state first resets the receiver's panel through updatePanelState(null, false).
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CaptionExpandListener extends LambdaBase implements Function1 {

    public final CaptionStateContainer receiver;
    public final Function1<CaptionDisplayState, Unit> onDisplayStateChange;

    public CaptionExpandListener(final CaptionStateContainer receiver, final CaptionDisplayStateBinder onDisplayStateChange) {
        super(1);
        this.receiver = receiver;
        this.onDisplayStateChange = onDisplayStateChange;
    }

    @Override
    public final Object invoke(final Object state) {
        // Reference comparison works because enum constants are singletons. Null or any other
        // state skips the reset but is still forwarded.
        if (state == CaptionDisplayState.EXPANDED) {
            this.receiver.updatePanelState(null, false);
        }
        ((Function1) this.onDisplayStateChange).invoke(state);
        return Unit.INSTANCE;
    }
}
