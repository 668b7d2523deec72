/*
 * Collection operations keyed by collection id: list, delete, update name and description, fetch
 * detail and a price pair, fetch awemes, and remove an item.
 */
package app.ui;

import com.ss.android.ugc.aweme.model.CollectionDetailModel;

import java.util.List;

import kotlin.Pair;

public interface CollectionApi2 {
    List getCollectionList(String collectionId);

    void deleteCollection(String collectionId);

    void updateCollectionInfo(String collectionId, String name, String description);

    CollectionDetailModel getCollectionDetail(String collectionId);

    Pair<String, String> getCollectionPriceInfo(String collectionId);

    /**
     * Returns nothing, so results reach the caller only through the callback.
     */
    void fetchCollectionAwemes(String collectionId, CollectionCallback2 callback);

    void removeCollectionItem(String collectionId);
}
