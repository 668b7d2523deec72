/*
 * Wraps MusicPresenter.onPlay as a one-argument Function1 bound to one presenter.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlayHandler2 extends FunctionReferenceBase implements Function1 {
    public PlayHandler2(MusicPresenter controller) {
        super(1, controller, MusicPresenter.class,
                "onPlay", "onPlay(Z)V", 0);
    }

    /**
     * Unboxes the argument to boolean, so a null argument throws, and returns Unit.
     */
    @Override
    public Object invoke(Object isPlay) {
        ((MusicPresenter) receiver).onPlay(((Boolean) isPlay).booleanValue());
        return Unit.INSTANCE;
    }
}
