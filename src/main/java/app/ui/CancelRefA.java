/*
 * Adapts VideoVoiceEditPresenter.clickCancel to a three-argument callback: invoke converts the
 * three Object arguments to ints, in the order given, and passes them to the bound presenter.
 */
package app.ui;

import kotlin.Unit;

public final class CancelRefA extends FunctionReferenceBase implements ThreeArgCallback {
    public CancelRefA(VideoVoiceEditPresenter videoVoiceEditPresenter) {
        super(3, videoVoiceEditPresenter, VideoVoiceEditPresenter.class, "clickCancel", "clickCancel(III)V", 0);
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        // A null argument throws NullPointerException and a non-Number argument throws
        // ClassCastException, both before the presenter is called.
        int intValue = ((Number) first).intValue();
        int intValue2 = ((Number) second).intValue();
        int intValue3 = ((Number) third).intValue();
        VideoVoiceEditPresenter videoVoiceEditPresenter = (VideoVoiceEditPresenter) this.receiver;
        videoVoiceEditPresenter.clickCancel(intValue, intValue2, intValue3);
        return Unit.INSTANCE;
    }
}
