/*
 * One-argument Kotlin callback given to renderBoards that forwards only a true render result to
 * the active board's callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BoardRenderResultLambda extends LambdaBase implements Function1 {
    public final ActiveBoardState renderer;

    public BoardRenderResultLambda(ActiveBoardState renderer) {
        super(1);
        this.renderer = renderer;
    }

    @Override
    public final Object invoke(Object param) {
        // False sends nothing, so the callback is invoked only on success here; unboxing a null
        // argument throws.
        if (((Boolean) param)) {
            this.renderer.callback.invoke(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
