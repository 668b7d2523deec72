/*
 * Wraps the receiver's canDrag as a no-argument function; invoke casts the receiver and returns
 * the boxed boolean.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CanDragReference extends FunctionReferenceBase implements Function0 {
    public CanDragReference(Object boardItem) {
        super(0, boardItem, BoardItem2.class, "canDrag", "canDrag()Z", 0);
    }

    @Override
    public final Object invoke() {
        return ((BoardItem2)this.receiver).canDrag();
    }
}
