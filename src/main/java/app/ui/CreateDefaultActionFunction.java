/*
 * Zero-argument Kotlin function bound to a TrackEditPresenter. Invoking it builds that presenter's
 * panel actions by calling createActions.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CreateDefaultActionFunction extends FunctionReferenceBase implements Function0 {
    /**
     * The receiver is stored by the base class and cast to TrackEditPresenter on every invoke, so
     * it must be one.
     */
    public CreateDefaultActionFunction(Object receiver) {
        super(0, receiver, TrackEditPresenter.class,
                "createDefaultAction",
                "createDefaultAction()Lcom/ss/android/ugc/gamora/editorpro/track/als/TrackPanelActions;", 0);
    }

    @Override
    public Object invoke() {
        return ((TrackEditPresenter) receiver).createActions();
    }
}
