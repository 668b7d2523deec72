/*
 * A zero-argument function object that captures a context and, each time it is invoked, returns
 * what ScreenUtils9.fromContext yields for that context.
 */
package app.ui;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContextValueProvider extends Lambda implements Function0 {
    public final Context $context;

    public ContextValueProvider(Context context) {
        super(0);
        this.$context = context;
    }

    @Override
    public final Object invoke() {
        Context resolvedContext = this.$context;
        return ScreenUtils9.fromContext(resolvedContext);
    }
}
