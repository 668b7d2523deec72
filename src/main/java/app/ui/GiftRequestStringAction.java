/*
 * Kotlin one-argument function that, given a string, starts a gift-list fetch on the requester
 * with parameters captured at construction, then reports a client gift-list request of type 500.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GiftRequestStringAction extends LambdaBase implements Function1 {
    public final GiftListRequester controller;
    public final GiftListListener listener;
    public final long roomId;
    public final int type;
    public final boolean forceRefresh;
    public final String tag;

    public GiftRequestStringAction(GiftListRequester controller, GiftListListener listener, long roomId, int type, boolean forceRefresh, String tag) {
        // Arity 1 matches invoke taking one argument.
        super(1);
        this.controller = controller;
        this.listener = listener;
        this.roomId = roomId;
        this.type = type;
        this.forceRefresh = forceRefresh;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object input) {
        // A non-String input throws ClassCastException before any fetch. A null input passes the
        // cast and reaches fetchGiftList.
        String str = (String) input;
        controller.fetchGiftList(type, roomId, listener, tag, str, forceRefresh);
        // The report runs only after fetchGiftList returns, so an exception from the fetch skips
        // it.
        GiftRealtimeReporter.reportClientGiftListRequest(500);
        return Unit.INSTANCE;
    }
}
