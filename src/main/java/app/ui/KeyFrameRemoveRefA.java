/*
 * Binds VideoVoiceEditPresenter.clickRemoveyKeyFrame as a two-argument function: invoke unboxes
 * the flag, casts the track to AudioVolume and calls the bound presenter.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class KeyFrameRemoveRefA extends FunctionReferenceBase implements Function2 {
    public KeyFrameRemoveRefA(VideoVoiceEditPresenter videoVoiceEditPresenter) {
        super(2, videoVoiceEditPresenter, VideoVoiceEditPresenter.class, "clickRemoveyKeyFrame", "clickRemoveyKeyFrame(ZLcom/ss/android/ugc/gamora/editor/volume/AudioVolume;)V", 0);
    }

    @Override
    public final Object invoke(Object flag, Object volume) {
        // The first argument must be a non-null Boolean and the second an AudioVolume; a null
        // track passes the cast and reaches the presenter as null.
        boolean booleanValue = ((Boolean) flag).booleanValue();
        AudioVolume track = (AudioVolume) volume;
        VideoVoiceEditPresenter videoVoiceEditPresenter = (VideoVoiceEditPresenter) this.receiver;
        videoVoiceEditPresenter.clickRemoveyKeyFrame(booleanValue, track);
        return Unit.INSTANCE;
    }
}
