/*
 * Forwards a true render result for the preview board to the preview state's callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PreviewResultLambda extends LambdaBase implements Function1 {

    public final PreviewBoardState presenter;

    public PreviewResultLambda(PreviewBoardState activeBoard) {
        super(1);
        this.presenter = activeBoard;
    }

    @Override
    public final Object invoke(Object param) {
        // A false result sends nothing, so the callback stays uninvoked; a null argument throws on
        // unboxing.
        if (((Boolean) param)) {
            this.presenter.callback.invoke(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
