/*
 * Turns VideoVoiceEditPresenter.clickDone into a no-argument function: each invoke calls it on the
 * presenter captured in the constructor and returns Unit, so callers receive no result.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DoneRefA extends FunctionReferenceBase implements Function0 {
    public DoneRefA(VideoVoiceEditPresenter videoVoiceEditPresenter) {
        super(0, videoVoiceEditPresenter, VideoVoiceEditPresenter.class, "clickDone", "clickDone()V", 0);
    }

    @Override
    public final Object invoke() {
        VideoVoiceEditPresenter videoVoiceEditPresenter = (VideoVoiceEditPresenter) this.receiver;
        videoVoiceEditPresenter.clickDone();
        return Unit.INSTANCE;
    }
}
