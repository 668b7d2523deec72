/*
 * Function that takes a list of id strings and returns the conversation DAO's findByIds result for
 * the whole list in one call.
 */
package app.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class GetUserInfoMapper extends LambdaBase implements Function1 {
    public final DelegatingImContext center;

    public GetUserInfoMapper(DelegatingImContext context) {
        super(1);
        this.center = context;
    }

    @Override
    public final Object invoke(Object obj) {
        List<String> list = (List) obj;
        return this.center.getSyncState().getDatabase().getDaos().getConversationDao().findByIds(list);
    }
}
