/*
 * Kotlin zero-argument function whose invoke creates a fresh ChatListTextHelper on every call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ItemFactoryProvider extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return new ChatListTextHelper();
    }

    public ItemFactoryProvider() {
        super(0);
    }
}
