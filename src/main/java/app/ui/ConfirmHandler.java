/*
 * Wraps MusicPresenter.onConfirm as a one-argument Function1 bound to one presenter.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConfirmHandler extends FunctionReferenceBase implements Function1 {
    public ConfirmHandler(MusicPresenter controller) {
        super(1, controller, MusicPresenter.class,
                "onConfirm", "onConfirm(Ljava/lang/String;)V", 0);
    }

    /**
     * Casts the argument to String and returns Unit for the void call.
     */
    @Override
    public Object invoke(Object text) {
        ((MusicPresenter) receiver).onConfirm((String) text);
        return Unit.INSTANCE;
    }
}
