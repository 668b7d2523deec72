/*
 * A one-argument function object bound to a BulletinAccountInfoPeriodicRequestHandler, standing
 * for its suspend method getAccountInfo. Calling invoke with a coroutine continuation logs the
 * call and asks the handler's repository API for account info on the handler's channel with the
 * default load type. Whatever the API returns, a value or a suspension marker, goes straight back
 * to the caller.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

import X._03KS;
import X._03LV;
import X._18oj;

public final class AccountInfoRequestFunction extends _18oj implements Function1, _03LV {
    public AccountInfoRequestFunction(Object obj) {
        // Arity 1 matches the single continuation argument; the receiver object becomes
        // this.receiver, and the owner class, name and JVM signature describe the referenced
        // suspend method.
        super(1, obj, BulletinAccountInfoPeriodicRequestHandler.class, "getAccountInfo", "getAccountInfo(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        // The only argument is the caller's continuation; passing it on lets the fetch suspend and
        // later resume the caller.
        _03KS continuation = (_03KS) obj;
        BulletinAccountInfoPeriodicRequestHandler bulletinAccountInfoPeriodicRequestHandler = (BulletinAccountInfoPeriodicRequestHandler) this.receiver;
        bulletinAccountInfoPeriodicRequestHandler.getClass();
        BulletinLogger.logBoard("BulletinAccountInfoPeriodicRequestHandler is getAccountInfo.");
        // The repository comes from the handler's repository holder through getValue, so the same
        // holder serves every poll; the channel id and the default load type's code are sent, and
        // the two null arguments are passed as they stand.
        return ((BulletinAccountRepository) bulletinAccountInfoPeriodicRequestHandler.repository.getValue()).api.fetchAccountInfo(bulletinAccountInfoPeriodicRequestHandler.channelId, LoadType.ACCOUNT_INFO_LOAD_TYPE_DEFAULT.getType(), null, null, continuation);
    }
}
