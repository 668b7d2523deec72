/*
 * A one-argument callback that ignores its argument and forwards a submission from the editor.
 * When submitListener is set, it is invoked with Boolean.TRUE and the editor's currentValue as
 * read at call time.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BoardEditCallbackFunction extends LambdaBase implements Function1 {
    public final BoardItemEditor board;

    @Override
    public final Object invoke(Object obj) {
        Function2 function2 = this.board.submitListener;
        // A null submitListener turns the call into a no-op that still returns Unit.
        if (function2 != null) {
            function2.invoke(Boolean.TRUE, this.board.currentValue);
        }
        return Unit.INSTANCE;
    }

    public BoardEditCallbackFunction(BoardItemEditor boardItemEditor) {
        super(1);
        this.board = boardItemEditor;
    }
}
