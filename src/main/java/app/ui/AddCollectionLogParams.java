/*
 * Fills a JSON parameter object with the logging fields for an add-to-collection toast. The entry
 * source and group id come from the toast, and the collection id comes from the detail.
 */
package app.ui;

import com.ss.android.ugc.aweme.favorites.business.collection.CollectionDetail;

import org.json.JSONException;

public final class AddCollectionLogParams implements LogParamsFiller {
    public final FavoriteRevisitToast source;
    public final CollectionDetail detail;
    public AddCollectionLogParams(FavoriteRevisitToast source, CollectionDetail detail) {
        super();
        this.source = source;
        this.detail = detail;
    }
    @Override
    public final void fill(JsonParams params) throws JSONException {
        params.put("enter_from", source.enterFrom);
        params.put("group_id", source.groupId);
        // The toast type is a fixed literal, so every fill tags the event as an add-collection
        // toast.
        params.put("toast_type", "add_collection");
        params.put("collection_id", detail.id);
    }
}
