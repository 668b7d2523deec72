/*
 * Turns the keys of a read-receipt map into ConversationKeys tagged with the page's business id,
 * then passes that list to each dispatcher in the updater's pending-reads list along with the
 * updater's config and tag. The map's values are never read.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReadReceiptUpdater extends LambdaBase implements Function0 {

    public final Map<String, ReadReceiptData> readReceipts;
    public final ChatListReadStatusUpdater updater;
    public final ChatPageContext page;

    public ReadReceiptUpdater(final Map<String, ReadReceiptData> readReceipts, final ChatListReadStatusUpdater updater, final ChatPageContext page) {
        super(0);
        this.readReceipts = readReceipts;
        this.updater = updater;
        this.page = page;
    }

    @Override
    public final Object invoke() {
        final List keys = new ArrayList();
        ChatPageContext page = this.page;
        Iterable<String> readReceiptKeys = readReceipts.keySet();
        // Capacity comes from CollectionUtils2.sizeOrDefault with 10 as the fallback; e.g. keys a
        // and b on a page of type X give [ConversationKey(X, a), ConversationKey(X, b)] in key-set
        // order.
        final Collection conversationKeys = new ArrayList(CollectionUtils2.sizeOrDefault(readReceiptKeys, 10));
        for (String key: readReceiptKeys) {
            ConversationKey conversationKey = new ConversationKey(page.getBizId(), key);
            conversationKeys.add(conversationKey);
        }
        keys.addAll((List) conversationKeys);

        // An empty receipt map dispatches nothing.
        if (!keys.isEmpty()) {
            CopyOnWriteArrayList<ContentDispatcher> pendingReads = updater.getPendingReads();
            ChatPageContext page2 = this.page;
            ChatListReadStatusUpdater updater = this.updater;
            // Iterating a CopyOnWriteArrayList walks a snapshot, so dispatchers added or removed
            // meanwhile do not affect this pass; all dispatchers receive the same keys list
            // instance.
            for (final ContentDispatcher dispatcher :pendingReads) {
                dispatcher.dispatch(page2, (List<ConversationKey>) keys, updater.getUpdaterConfig(), updater.tag);
            }
        }

        return Unit.INSTANCE;
    }
}
