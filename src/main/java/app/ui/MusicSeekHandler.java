/*
 * Wraps MusicPresenter.onMusicProgressBarSeek as a Function1 bound to one presenter.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MusicSeekHandler extends FunctionReferenceBase implements Function1 {
    public MusicSeekHandler(MusicPresenter controller) {
        super(1, controller, MusicPresenter.class,
                "onMusicProgressBarSeek", "onMusicProgressBarSeek(I)V", 0);
    }

    /**
     * Accepts any Number and truncates it with intValue, so 42.9 arrives as 42. A null argument
     * throws. Returns Unit.
     */
    @Override
    public Object invoke(Object progress) {
        ((MusicPresenter) receiver).onMusicProgressBarSeek(((Number) progress).intValue());
        return Unit.INSTANCE;
    }
}
