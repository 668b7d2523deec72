/*
 * Wraps MusicPresenter.clickAction4KeyFrame as a two-argument Function2 bound to one presenter.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ClickKeyFrameHandler extends FunctionReferenceBase implements Function2 {
    public ClickKeyFrameHandler(MusicPresenter controller) {
        super(2, controller, MusicPresenter.class,
                "clickAction4KeyFrame", "clickAction4KeyFrame(ZLcom/ss/android/ugc/gamora/editor/volume/AudioVolume;)V", 0);
    }

    /**
     * Unboxes the first argument to boolean and casts the second to AudioVolume, so a null flag
     * throws. Unit stands in for the void result.
     */
    @Override
    public Object invoke(Object enabled, Object audioVolume) {
        ((MusicPresenter) receiver).clickAction4KeyFrame(((Boolean) enabled).booleanValue(), (AudioVolume) audioVolume);
        return Unit.INSTANCE;
    }
}
