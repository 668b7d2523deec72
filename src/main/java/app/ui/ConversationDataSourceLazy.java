/*
 * Zero-argument function that returns the current value of the captured data source's
 * preloadRunner holder each time it is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ConversationDataSourceLazy extends LambdaBase implements Function0 {
    public final ChatListConversationDataSource dataSource;

    public ConversationDataSourceLazy(ChatListConversationDataSource dataSource) {
        super(0);
        this.dataSource = dataSource;
    }

    @Override
    public final Object invoke() {
        return this.dataSource.preloadRunner.getValue();
    }
}
