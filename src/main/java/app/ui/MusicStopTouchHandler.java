/*
 * Wraps MusicPresenter.onStopMusicTrackingTouch as a Function1 bound to one presenter.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MusicStopTouchHandler extends FunctionReferenceBase implements Function1 {
    public MusicStopTouchHandler(MusicPresenter controller) {
        super(1, controller, MusicPresenter.class,
                "onStopMusicTrackingTouch", "onStopMusicTrackingTouch(I)V", 0);
    }

    /**
     * Takes the final progress as any Number and passes on its intValue, so a null argument
     * throws. Returns Unit.
     */
    @Override
    public Object invoke(Object progress) {
        ((MusicPresenter) receiver).onStopMusicTrackingTouch(((Number) progress).intValue());
        return Unit.INSTANCE;
    }
}
