/*
 * Two-argument callback that forwards to the board view's onBoardChanged function, unboxing the
 * first argument to an int and boxing it again as Integer, and passing the second argument through
 * unchanged.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BoardIntCallback extends LambdaBase implements Function2 {
    public final V2BoardView $boardView;

    public BoardIntCallback(V2BoardView V2BoardView) {
        super(2);
        this.$boardView = V2BoardView;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Function2) this.$boardView.onBoardChanged).invoke(Integer.valueOf(((Number) obj).intValue()), obj2);
        return Unit.INSTANCE;
    }
}
