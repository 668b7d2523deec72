/*
 * Reducer returning a CategoryListState copy with ResultHolder(true) in the eighth slot and a
 * ResultHolder of the BooleanRef's value in the eleventh; the ref is read at invoke time, so
 * writes made to it after construction are seen.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class PostStateWithRefReducer extends LambdaBase implements Function1 {
    public final BooleanRef valueRef;

    public PostStateWithRefReducer(BooleanRef valueRef) {
        super(1);
        this.valueRef = valueRef;
    }

    @Override
    public final Object invoke(Object obj) {
        CategoryListState needPaginate = (CategoryListState) obj;
        boolean pinned = this.valueRef.element;
        needPaginate = CategoryListState.copy(needPaginate, null, null, null, null, null, null, null,
                new ResultHolder<>(Boolean.TRUE), null, null, new ResultHolder<>(Boolean.valueOf(pinned)),
                3583);
        return needPaginate;
    }
}
