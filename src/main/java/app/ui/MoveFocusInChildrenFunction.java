/*
 * One-argument function reference that forwards a focus-move direction to the receiving
 * AndroidComposeView. invoke unwraps the int value from its MoveDirection argument and returns the
 * result of LJJJJI on that value.
 */
package app.ui;

import androidx.compose.ui.platform.AndroidComposeView;

import kotlin.jvm.functions.Function1;

public final class MoveFocusInChildrenFunction extends FunctionReferenceBase implements Function1 {
    public MoveFocusInChildrenFunction(Object obj) {
        super(1, obj, AndroidComposeView.class, "onMoveFocusInChildren", "onMoveFocusInChildren-3ESFkO8(I)Z", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        int direction = ((MoveDirection) obj).value;
        return ((AndroidComposeView) this.receiver).LJJJJI(direction);
    }
}
