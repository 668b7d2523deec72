/*
 * Function that casts its argument to a String id and returns the conversation the conversation
 * DAO finds for it, reached through the context's sync-state database.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ConversationIdMapper extends LambdaBase implements Function1 {
    public final DelegatingImContext center;

    public ConversationIdMapper(DelegatingImContext context) {
        super(1);
        this.center = context;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        return this.center.getSyncState().getDatabase().getDaos().getConversationDao().findById(str, true);
    }
}
