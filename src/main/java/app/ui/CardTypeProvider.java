/*
 * Describes a card type source that identifies itself, handles a card request under a strategy and
 * receives results.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cardinsert.data.CardTypeRequest;

public interface CardTypeProvider {
    int getType();

    String getName();

    void request(CardTypeRequest cardTypeRequest, CardInsertStrategy cardInsertStrategy);

    void onResult(CardInsertResultSource cardInsertResultSource);
}
