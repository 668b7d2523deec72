/*
 * Predicate that is true unless the item's board item type is 6; the argument must be a
 * DraggableFrameLayout or the cast fails.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class BoardItemTypeFilter extends LambdaBase implements Function1 {
    public BoardItemTypeFilter() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return Boolean.valueOf(((DraggableFrameLayout) obj).getBoardItemType() != 6);
    }
}
