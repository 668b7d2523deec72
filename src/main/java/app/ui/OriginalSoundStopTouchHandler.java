/*
 * Wraps MusicPresenter.onStopOriginalSoundTrackingTouch as a Function1 bound to one presenter.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OriginalSoundStopTouchHandler extends FunctionReferenceBase
        implements Function1 {
    public OriginalSoundStopTouchHandler(MusicPresenter controller) {
        super(1, controller, MusicPresenter.class,
                "onStopOriginalSoundTrackingTouch", "onStopOriginalSoundTrackingTouch(I)V", 0);
    }

    /**
     * Converts the final original-sound progress from any Number with intValue, so a null argument
     * throws. Returns Unit because the target returns nothing.
     */
    @Override
    public Object invoke(Object progress) {
        ((MusicPresenter) receiver)
                .onStopOriginalSoundTrackingTouch(((Number) progress).intValue());
        return Unit.INSTANCE;
    }
}
