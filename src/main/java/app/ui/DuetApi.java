/*
 * Declares two requests that each return a future: the detail for one item id, and a page of
 * anchor videos by cursor, count, a top item ids string and an anchor type.
 */
package app.ui;

import com.google.common.util.concurrent.ListenableFuture;
import com.ss.android.ugc.aweme.duet.model.DuetAwemeList;
import com.ss.android.ugc.aweme.duet.model.DuetDetailModel;

public interface DuetApi {
    @RequestPath("/tiktok/v1/duet/detail/")
    ListenableFuture<DuetDetailModel> fetchDuetDetail(@RequestParam("origin_item_id") String originItemId);

    @RequestPath("/aweme/v1/anchor/aweme/")
    ListenableFuture<DuetAwemeList> fetchAnchorAwemes(@RequestParam("anchor_id") String anchorId, @RequestParam("cursor") long cursor, @RequestParam("count") long count, @RequestParam("top_item_ids") String topItemIds, @RequestParam("anchor_type") int anchorType);
}
