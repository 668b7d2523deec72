/*
 * Function reference bound to a DrawGuessHost. invoke calls its openDrawGuessDialog on the stored
 * receiver and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DrawGuessFunctionRef extends FunctionReferenceBase implements Function0 {
    public DrawGuessFunctionRef(DrawGuessHost drawGuessHost) {
        super(0, drawGuessHost, DrawGuessHost.class, "openDrawGuessDialog", "openDrawGuessDialog()V", 0);
    }

    @Override
    public final Object invoke() {
        ((DrawGuessHost) this.receiver).openDrawGuessDialog();
        return Unit.INSTANCE;
    }
}
