/*
 * Function1 bound to one presenter and registered under the name showKeyFrameDlg.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class KeyFrameDialogHandler extends FunctionReferenceBase implements Function1 {
    public KeyFrameDialogHandler(MusicPresenter controller) {
        super(1, controller, MusicPresenter.class,
                "showKeyFrameDlg", "showKeyFrameDlg(Z)V", 0);
    }

    /**
     * Stores the Boolean argument in the presenter's keyFrameDialogShown field and returns Unit.
     */
    @Override
    public Object invoke(Object show) {
        ((MusicPresenter) receiver).keyFrameDialogShown = (Boolean) show;
        return Unit.INSTANCE;
    }
}
