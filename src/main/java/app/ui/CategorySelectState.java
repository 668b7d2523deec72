/*
 * Reducer over CategoryListState: it returns a copy whose fifth argument is a new OneShot around
 * the captured item, leaving the other arguments null and handing the mask to copyWith.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class CategorySelectState extends Lambda implements Function1 {
    public final SubSpaceCommentItem category;

    public CategorySelectState(SubSpaceCommentItem category) {
        // The arity passed to Lambda is one, matching invoke's single state parameter.
        super(1);
        this.category = category;
    }

    @Override
    public final Object invoke(Object state) {
        OneShot selected = new OneShot<>(this.category);
        return CategoryListState.copyWith((CategoryListState) state, null, null, null, null, selected, null, null, null, null, null, null, 8159);
    }
}
