/*
 * Kotlin predicate that returns a boxed true only for SkylightDragLayout instances.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IsSkylightPredicate implements Function1 {
    public static final IsSkylightPredicate INSTANCE = new IsSkylightPredicate();

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A null argument fails instanceof and so returns false.
        return obj instanceof SkylightDragLayout;
    }
}
