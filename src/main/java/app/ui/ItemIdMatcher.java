/*
 * Predicate that returns true for a VirtualBoard whose id equals the captured item id; the layout
 * engine uses it to remove a placed item.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ItemIdMatcher extends LambdaBase implements Function1 {
    public final long itemId;

    public ItemIdMatcher(long j) {
        super(1);
        this.itemId = j;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return Boolean.valueOf(((VirtualBoard) obj).virtualBoardId == this.itemId);
    }
}
