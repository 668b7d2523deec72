/*
 * Binds VideoVoiceEditPresenter.onRecordProgressBarSeek as a one-argument function: invoke
 * converts the boxed value to int, calls the captured presenter and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RecordSeekRefA extends FunctionReferenceBase implements Function1 {
    public RecordSeekRefA(VideoVoiceEditPresenter videoVoiceEditPresenter) {
        super(1, videoVoiceEditPresenter, VideoVoiceEditPresenter.class, "onRecordProgressBarSeek", "onRecordProgressBarSeek(I)V", 0);
    }

    @Override
    public final Object invoke(Object value) {
        // A non-Number argument throws ClassCastException before the presenter is called, and a
        // Long past the int range wraps when narrowed.
        int intValue = ((Number) value).intValue();
        VideoVoiceEditPresenter videoVoiceEditPresenter = (VideoVoiceEditPresenter) this.receiver;
        videoVoiceEditPresenter.onRecordProgressBarSeek(intValue);
        return Unit.INSTANCE;
    }
}
