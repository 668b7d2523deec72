/*
 * Zero-argument function that builds a serial executor config with core pool size 1 and thread
 * name ChatListActor, then wraps the built executor through ExecutorHolder11.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ChatListActorFactory extends LambdaBase implements Function0 {
    public ChatListActorFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ExecutorConfig config = TaskFactory.create(PoolType.SERIAL);
        config.corePoolSize = 1;
        config.threadName = "ChatListActor";
        return ExecutorHolder11.create(config.build());
    }
}
