/*
 * Zero-argument Kotlin function reference that calls cancelButtonClick on its VoiceChangePresenter
 * receiver and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CancelButtonClickFunctionAlt extends FunctionReferenceBase implements Function0 {
    public CancelButtonClickFunctionAlt(VoiceChangePresenter receiver) {
        super(0, receiver, VoiceChangePresenter.class, "cancelButtonClick", "cancelButtonClick()V", 0);
    }

    @Override
    public final Object invoke() {
        ((VoiceChangePresenter) this.receiver).cancelButtonClick();
        return Unit.INSTANCE;
    }
}
