/*
 * Keeps card keys in a CopyOnWriteArrayList, so iteration sees a snapshot while other threads add
 * keys, and keeps the card data in a volatile field, so a new value is visible to all threads.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.bean.FeedEcCardData;

import java.util.concurrent.CopyOnWriteArrayList;

public final class FeedEcCardState {
    public final CopyOnWriteArrayList<String> cardKeys = new CopyOnWriteArrayList<>();
    public volatile FeedEcCardData cardData;

    public FeedEcCardState() {
        new CopyOnWriteArrayList<>();
    }
}
