/*
 * Callback taking a map of read receipts keyed by string; it wraps the map, the captured updater
 * and the page in a ReadReceiptUpdater and hands it to ChatListActorDispatcher for that page, then
 * returns Unit.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReadReceiptReceiver extends LambdaBase implements Function1 {

    public final ChatListReadStatusUpdater updater;
    public final ChatPageContext page;

    public ReadReceiptReceiver(final ChatListReadStatusUpdater updater, final ChatPageContext page) {
        super(1);
        this.updater = updater;
        this.page = page;
    }

    @Override
    public final Object invoke(Object map) {
        final Map<String, ReadReceiptData> readReceiptMap = (Map<String, ReadReceiptData>) map;
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("receiveReadReceiptData size=").append(readReceiptMap.size()).append(", page=")
                .append(this.page));
        ChatListRevampLog.initConfig();
        final ChatPageContext page = this.page;
        final ChatListReadStatusUpdater updater = this.updater;
        // The work runs wherever the dispatcher places it for this page; the fields are copied to
        // locals before being captured.
        ChatListActorDispatcher.dispatchOn(page, new ReadReceiptUpdater(readReceiptMap, updater, page));
        return Unit.INSTANCE;
    }
}
