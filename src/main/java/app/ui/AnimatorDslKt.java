/*
 * Runs the block on a new AnimatorSetBuilder and wraps it in an AnimatorHandle; building itself
 * starts nothing.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AnimatorDslKt {

    public static final AnimatorHandle build(Function1<? super AnimatorSetBuilder, Unit> function1) {
        AnimatorSetBuilder builder = new AnimatorSetBuilder();
        function1.invoke(builder);
        return new AnimatorHandle(builder);
    }
}
