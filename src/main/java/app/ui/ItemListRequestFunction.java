/*
 * A one-argument function object bound to a BulletinItemListRequestHandler, standing for its
 * suspend method getItemList. Calling invoke with a coroutine continuation logs the call and
 * fetches the item list for the handler's channel. The result, a value or a suspension marker,
 * goes straight back to the caller.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

import X._03KS;
import X._03LV;
import X._18oj;

public final class ItemListRequestFunction extends _18oj implements Function1, _03LV {
    public ItemListRequestFunction(Object obj) {
        // The receiver becomes this.receiver; arity 1 is the continuation argument.
        super(1, obj, BulletinItemListRequestHandler.class, "getItemList", "getItemList(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        _03KS continuation = (_03KS) obj;
        BulletinItemListRequestHandler bulletinItemListRequestHandler = (BulletinItemListRequestHandler) this.receiver;
        bulletinItemListRequestHandler.getClass();
        BulletinLogger.logBoard("BulletinItemListPeriodicRequestHandler is getItemList.");
        // A new repository is created on every call, unlike the account-info fetcher, which reuses
        // one repository holder; the first argument is null and the third is an empty string.
        return new BulletinItemRepository().api.fetchItemList(null, bulletinItemListRequestHandler.channelId, "", continuation);
    }
}
