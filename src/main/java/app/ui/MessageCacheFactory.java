/*
 * Zero-argument function that builds a new MessageCache with argument 0 on each invocation.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class MessageCacheFactory extends LambdaBase implements Function0<MessageCache> {
    public MessageCacheFactory() {
        super(0);
    }

    @Override
    public final MessageCache invoke()
    {
        return new MessageCache(0);
    }
}
