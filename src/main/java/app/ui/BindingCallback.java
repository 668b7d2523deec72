/*
 * Relays each value emitted for a bound channel to the consumer registered for that channel class
 * in its CardObserverBinder, handing the consumer the binder's view together with the value.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class BindingCallback<T> implements Function1<T, Object> {
    public final CardObserverBinder binder;
    public final ChannelBinding channelBinding;

    public BindingCallback(CardObserverBinder binder, ChannelBinding channelBinding) {
        this.binder = binder;
        this.channelBinding = channelBinding;
    }

    @Override
    public final Object invoke(final T t) {
        CardObserverBinder binder = this.binder;
        ChannelBinding channelBinding = this.channelBinding;
        Class channelClass = channelBinding.channelClass;

        // Null values and bindings without a channel class are dropped; the consumer is looked up
        // in the binder's map at call time rather than taken from channelBinding, so whatever is
        // stored under that class at that moment is what runs, and the method always returns null.
        if (channelClass != null && t != null) {
            // 检查是否包含 channelClass
            if (binder.consumers.keySet().contains(channelClass)) {
                ChannelConsumer consumer = (ChannelConsumer) binder.consumers.get(channelClass);
                if (consumer != null) {
                    consumer.accept(binder.view, t);
                }
            }
        }

        return null;
    }

}
