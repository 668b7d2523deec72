/*
 * Wraps MusicPresenter.shouldInterceptChangeVolume as a Function1 bound to one presenter.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class InterceptVolumeChangeHandler extends FunctionReferenceBase
        implements Function1 {
    public InterceptVolumeChangeHandler(MusicPresenter controller) {
        super(1, controller, MusicPresenter.class,
                "shouldInterceptChangeVolume",
                "shouldInterceptChangeVolume(Lcom/ss/android/ugc/gamora/editor/volume/AudioVolume;)Z", 0);
    }

    /**
     * Casts the argument to AudioVolume and returns the presenter's boolean answer as an Object
     * instead of Unit, so callers can decide whether to stop the volume change.
     */
    @Override
    public Object invoke(Object audioVolume) {
        return ((MusicPresenter) receiver).shouldInterceptChangeVolume((AudioVolume) audioVolume);
    }
}
