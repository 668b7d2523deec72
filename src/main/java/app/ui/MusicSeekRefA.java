/*
 * Binds VideoVoiceEditPresenter.onMusicProgressBarSeek as a one-argument function: invoke converts
 * the boxed position to int and forwards it to the captured presenter.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MusicSeekRefA extends FunctionReferenceBase implements Function1 {
    public MusicSeekRefA(VideoVoiceEditPresenter videoVoiceEditPresenter) {
        super(1, videoVoiceEditPresenter, VideoVoiceEditPresenter.class, "onMusicProgressBarSeek", "onMusicProgressBarSeek(I)V", 0);
    }

    @Override
    public final Object invoke(Object value) {
        // A Double position such as 42.8 is truncated to 42, and a non-Number argument throws
        // ClassCastException.
        int intValue = ((Number) value).intValue();
        VideoVoiceEditPresenter videoVoiceEditPresenter = (VideoVoiceEditPresenter) this.receiver;
        videoVoiceEditPresenter.onMusicProgressBarSeek(intValue);
        return Unit.INSTANCE;
    }
}
