/*
 * A lazy initializer that calls the holder's createPlugin, so a subclass override decides what
 * plugin the lazy value holds.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LazyPluginProvider extends LambdaBase implements Function0 {
    public final LazyViewHolder2 holder;

    public LazyPluginProvider(LazyViewHolder2 holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        return holder.createPlugin();
    }
}
