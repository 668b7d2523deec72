/*
 * Dispatches an action callback to one of three behaviours picked by id. Id 0 logs a
 * "poi_collection_show" event for a nearby favourite cell, id 1 logs a name-show event for a
 * recommended collection name cell, and id 2 forwards the view and string to a two-argument
 * function. onAction only relays to the static handleAction, which holds all the logic, and any
 * other id does nothing.
 */
package app.ui;

import android.view.View;

import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.ss.android.ugc.aweme.favorite.NearbyFavoriteListViewModel;
import com.ss.android.ugc.aweme.favorite.NearbyFavoritePageParams;
import com.ss.android.ugc.aweme.favorite.assem.NearbyFavoriteListCell;
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionRecommendNameCell;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

public class ActionCallback5 implements ClickListener12 {
    // Selects which of the merged callback behaviours this instance uses
    public final int id;
    /**
     * The object this callback acts on. Its type must match id: a NearbyFavoriteListCell for 0, a
     * CollectionRecommendNameCell for 1, a Function2 for 2. Each branch casts it, so a mismatch
     * fails with ClassCastException when the action fires.
     */
    public Object target;

    public ActionCallback5(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    public static final void handleAction(ActionCallback5 callback, View view, String str) {
        String str2;
        switch (callback.id) {
            case 0:
                NearbyFavoriteItem nearbyFavoriteItem = (NearbyFavoriteItem) ((NearbyFavoriteListCell) callback.target).getItem();
                // Stays empty when the cell has no item or the item has no poiId, so the event
                // always carries a poi_id key.
                String str3 = "";
                if (nearbyFavoriteItem != null) {
                    String poiId = nearbyFavoriteItem.poiId;
                    if (poiId != null) {
                        str3 = poiId;
                    }
                }
                AssemVMLazy listViewModel = ((NearbyFavoriteListCell) callback.target).listViewModel;
                boolean z = ((NearbyFavoriteListViewModel) listViewModel.getValue()).locationEnabled;
                NearbyFavoritePageParams nearbyFavoritePageParams = ((NearbyFavoriteListCell) callback.target).pageParams;
                // A null pageParams compares as not RE_VISIT, so it falls through to the toast
                // source.
                if ((nearbyFavoritePageParams != null ? nearbyFavoritePageParams.getScene() : null) == FavoriteListType.RE_VISIT) {
                    str2 = "poi_favorite_places_carousel";
                } else {
                    str2 = "poi_favorite_places_toast";
                }
                Pair[] pairArr = new Pair[3];
                pairArr[0] = new Pair("poi_id", str3);
                // Location state is sent as the string "1" or "0", read from the list view model
                // at click time.
                pairArr[1] = new Pair("enable_location", z ? "1" : "0");
                pairArr[2] = new Pair("previous_page", str2);
                EventLogger13.trackEventAll("poi_collection_show", MapUtilsKt.mutableMapOf(pairArr));
                return;
            case 1:
                CollectionRecommendNameCell collectionRecommendNameCell = (CollectionRecommendNameCell) callback.target;
                CollectionRecommendNameData collectionRecommendNameData = (CollectionRecommendNameData) collectionRecommendNameCell.getItem();
                // The logged name is null when the cell has no item. The view and string arguments
                // are ignored for ids 0 and 1.
                collectionRecommendNameCell.logEvent("ttls_ai_collection_name_show", collectionRecommendNameData != null ? collectionRecommendNameData.name : null);
                return;
            case 2:
                ((Function2) callback.target).invoke(view, str);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAction(View view, String str) {
        switch (this.id) {
            case 0:
                handleAction(this, view, str);
                break;
            case 1:
                handleAction(this, view, str);
                break;
            case 2:
                handleAction(this, view, str);
                break;
            default:
                break;
        }
    }
}
