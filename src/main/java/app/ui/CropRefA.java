/*
 * Exposes ScreenPresenter.showCrop as a no-argument function: invoke calls it on the presenter
 * bound at construction and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CropRefA extends FunctionReferenceBase implements Function0 {
    public CropRefA(ScreenPresenter screenPresenter) {
        super(0, screenPresenter, ScreenPresenter.class, "showCrop", "showCrop()V", 0);
    }

    @Override
    public final Object invoke() {
        ScreenPresenter screenPresenter = (ScreenPresenter) this.receiver;
        screenPresenter.showCrop();
        return Unit.INSTANCE;
    }
}
