/*
 * Zero-argument function that calls onComplete on the captured BoardItemContext if one was given,
 * does nothing when it is null, and returns Unit in both cases.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OnCompleteLambdaAlt extends LambdaBase implements Function0 {
    public final BoardItemContext callback;

    public OnCompleteLambdaAlt(BoardItemContext callback) {
        super(0);
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        BoardItemContext boardItemContext = this.callback;
        if (boardItemContext != null) {
            boardItemContext.onComplete();
        }
        return Unit.INSTANCE;
    }
}
