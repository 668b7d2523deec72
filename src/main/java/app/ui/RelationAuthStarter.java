/*
 * Applies the caller's block to a new AuthDialogBuilder for the given context and returns the
 * executor that the builder builds.
 */
package app.ui;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RelationAuthStarter {
    public static final AuthExecutorBase start(Context context,
                                               Function1<? super AuthDialogBuilder, Unit> block) {
        AuthDialogBuilder builder = new AuthDialogBuilder(context);
        block.invoke(builder);
        return builder.build();
    }
}
