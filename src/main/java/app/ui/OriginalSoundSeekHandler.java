/*
 * Wraps MusicPresenter.onOriginalSoundProgressBarSeek as a Function1 bound to one presenter.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OriginalSoundSeekHandler extends FunctionReferenceBase implements Function1 {
    public OriginalSoundSeekHandler(MusicPresenter controller) {
        super(1, controller, MusicPresenter.class,
                "onOriginalSoundProgressBarSeek", "onOriginalSoundProgressBarSeek(I)V", 0);
    }

    /**
     * Accepts any Number and truncates it with intValue, so 7.8 arrives as 7. A null argument
     * throws. Returns Unit for the void call.
     */
    @Override
    public Object invoke(Object progress) {
        ((MusicPresenter) receiver).onOriginalSoundProgressBarSeek(((Number) progress).intValue());
        return Unit.INSTANCE;
    }
}
