/*
 * Function that casts its argument to a String message id and returns what the message DAO's
 * loadMessage gives for it, reached through the context's database.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class GetDomainMessageMapper extends LambdaBase implements Function1 {
    public final DelegatingImContext center;

    public GetDomainMessageMapper(DelegatingImContext context) {
        super(1);
        this.center = context;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        return this.center.getSyncState().getDatabase().getDaos().getMessageDao().loadMessage(str);
    }
}
