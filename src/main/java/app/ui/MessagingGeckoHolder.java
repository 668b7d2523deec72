/*
 * Function that returns the value of MessagingGeckoLazyHolder.lazyValue, so that holder, not this
 * class, creates the value.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class MessagingGeckoHolder extends LambdaBase implements Function0 {
    public MessagingGeckoHolder() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return MessagingGeckoLazyHolder.lazyValue.getValue();
    }
}
