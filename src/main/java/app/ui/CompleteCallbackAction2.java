/*
 * A no-argument callback that calls onComplete on its captured BoardItemContext when that context
 * is non-null. It returns Unit in both cases.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CompleteCallbackAction2 extends LambdaBase implements Function0 {
    public final BoardItemContext callback;

    public CompleteCallbackAction2(BoardItemContext callback) {
        super(0);
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        BoardItemContext callback = this.callback;
        if(callback != null) {
            callback.onComplete();
        }

        return Unit.INSTANCE;
    }
}
