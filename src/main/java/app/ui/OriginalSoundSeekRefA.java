/*
 * Binds VideoVoiceEditPresenter.onOriginalSoundProgressBarSeek as a one-argument function: invoke
 * narrows the boxed position to int and passes it to the presenter captured in the constructor.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OriginalSoundSeekRefA extends FunctionReferenceBase implements Function1 {
    public OriginalSoundSeekRefA(VideoVoiceEditPresenter videoVoiceEditPresenter) {
        super(1, videoVoiceEditPresenter, VideoVoiceEditPresenter.class, "onOriginalSoundProgressBarSeek", "onOriginalSoundProgressBarSeek(I)V", 0);
    }

    @Override
    public final Object invoke(Object value) {
        // The argument must be a Number, or the cast throws ClassCastException, and a Long outside
        // the int range wraps when narrowed.
        int intValue = ((Number) value).intValue();
        VideoVoiceEditPresenter videoVoiceEditPresenter = (VideoVoiceEditPresenter) this.receiver;
        videoVoiceEditPresenter.onOriginalSoundProgressBarSeek(intValue);
        return Unit.INSTANCE;
    }
}
