/*
 * Stateless shared consumer. Its accept ignores the argument and only records an enter/exit pair
 * with MethodTracer.
 */
package app.ui;

public final class EffectNotifyConsumer<T> implements _0FfG {
    public static final EffectNotifyConsumer INSTANCE = new EffectNotifyConsumer<>();

    @Override
    public final void accept(Object obj) {
        MethodTracer.enter("ProviderEffectExtensions@c766.notifyDealer$1$1");
        MethodTracer.exit("ProviderEffectExtensions@c766.notifyDealer$1$1");
    }
}
