/*
 * Adapts a one-argument function call into a conversation lookup: invoke takes a String id and
 * returns what conversationDao.get gives for it.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ConversationLookup2 extends LambdaBase implements Function1 {
    public final DelegatingImContext imSdk;

    public ConversationLookup2(DelegatingImContext delegatingImContext) {
        this.imSdk = delegatingImContext;
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A non-String argument makes this cast throw ClassCastException, while null passes
        // through to get.
        String str = (String) obj;
        return this.imSdk.getSyncState().getDatabase().conversationDao.get(str);
    }
}
