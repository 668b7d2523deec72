/*
 * Creates a ChatListPreloader only when GateYarrow.lazyValue reads as 0. For any other value, such
 * as 1, invoke returns null and no preloader is made.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ChatListPreloaderFactory extends LambdaBase implements Function0 {
    public ChatListPreloaderFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        int DEFAULT_PRELOAD_STATE = ((Number) GateYarrow.lazyValue.getValue()).intValue();
        if (DEFAULT_PRELOAD_STATE == 0) {
            return new ChatListPreloader();
        }
        return null;
    }
}
