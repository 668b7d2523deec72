/*
 * Predicate that casts its argument to BoardItem and returns true only when the item's id is 0.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import com.bytedance.android.livesdk.model.BoardItem;

import kotlin.jvm.functions.Function1;

public final class EmptyBoardItemFilter extends Lambda implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return Boolean.valueOf(((BoardItem) obj).id == 0L);
    }

    public EmptyBoardItemFilter() {
        super(1);
    }
}
