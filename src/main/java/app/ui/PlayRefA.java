/*
 * Binds VideoVoiceEditPresenter.onPlay as a one-argument function; the target method is onPlay,
 * not play, and invoke passes the unboxed flag to the bound presenter.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlayRefA extends FunctionReferenceBase implements Function1 {
    public PlayRefA(VideoVoiceEditPresenter videoVoiceEditPresenter) {
        super(1, videoVoiceEditPresenter, VideoVoiceEditPresenter.class, "onPlay", "onPlay(Z)V", 0);
    }

    @Override
    public final Object invoke(Object value) {
        // The argument must be a non-null Boolean, because any other type fails the cast before
        // the presenter is reached.
        boolean booleanValue = ((Boolean) value).booleanValue();
        VideoVoiceEditPresenter videoVoiceEditPresenter = (VideoVoiceEditPresenter) this.receiver;
        videoVoiceEditPresenter.onPlay(booleanValue);
        return Unit.INSTANCE;
    }
}
