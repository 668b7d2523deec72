/*
 * Reducer over CategoryListState: it returns a copy whose fourth argument is a new OneShot
 * wrapping the captured item, with the other arguments null and the mask left to copyWith.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class CategoryOpenState extends Lambda implements Function1 {
    public final SubSpaceCommentItem category;

    public CategoryOpenState(SubSpaceCommentItem category) {
        // super(1) gives this Kotlin function an arity of one parameter.
        super(1);
        this.category = category;
    }

    @Override
    public final Object invoke(Object state) {
        OneShot opened = new OneShot<>(this.category);
        return CategoryListState.copyWith((CategoryListState) state, null, null, null, opened, null, null, null, null, null, null, null, 8175);
    }
}
