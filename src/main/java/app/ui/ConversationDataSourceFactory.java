/*
 * Zero-argument function that builds a new ChatListLifecycleCallback around the captured data
 * source on every call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ConversationDataSourceFactory extends LambdaBase implements Function0 {
    public final ChatListConversationDataSource dataSource;

    public ConversationDataSourceFactory(ChatListConversationDataSource dataSource) {
        super(0);
        this.dataSource = dataSource;
    }

    @Override
    public final Object invoke() {
        return new ChatListLifecycleCallback(this.dataSource);
    }
}
