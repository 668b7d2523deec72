/*
 * Declares two suspending network requests for creative tool pages, a cursor-paged list and a page
 * detail, both keyed by anchor type and detail page id.
 */
package app.ui;

import com.ss.android.ugc.aweme.creativedetail.datamodel.CreativeToolDetailListModel;
import com.ss.android.ugc.aweme.creativedetail.datamodel.CreativeToolDetailModel;

public interface CreativeToolDetailApi {
    CreativeToolStore Companion = CreativeToolStore.INSTANCE;

    /**
     * cursor and count page the list, and the CreativeToolDetailListModel result arrives through
     * the Continuation.
     */
    @RequestPath("/tiktok/v1/publish/anchor/aweme")
    Object fetchList(@RequestParam("anchor_type") int i, @RequestParam("detail_page_id") String str, @RequestParam("cursor") long j, @RequestParam("count") int i2, Continuation<? super CreativeToolDetailListModel> continuation);

    @RequestPath("/tiktok/v1/publish/anchor/detail")
    Object fetchDetail(@RequestParam("anchor_type") int i, @RequestParam("detail_page_id") String str, Continuation<? super CreativeToolDetailModel> continuation);
}
