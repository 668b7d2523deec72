/*
 * Declares two requests that return futures: the detail of one template, and a page of its videos
 * by cursor. Both take the template id, the template type and the source id as query values.
 */
package app.ui;

import com.google.common.util.concurrent.ListenableFuture;
import com.ss.android.ugc.aweme.mvtemplate.model.MvDetailListModel;
import com.ss.android.ugc.aweme.mvtemplate.model.MvDetailModel;

public interface MvApi {

   @RequestPath("/aweme/v1/mv/detail/")
   ListenableFuture<MvDetailModel> fetchMvDetail(@RequestParam("mv_id") String mvId, @RequestParam("mv_template_type") int templateType, @RequestParam("source_id") int sourceId);

   @RequestPath("/aweme/v1/mv/aweme/")
   ListenableFuture<MvDetailListModel> fetchMvAwemes(@RequestParam("mv_id") String mvId, @RequestParam("cursor") long cursor, @RequestParam("mv_template_type") int templateType, @RequestParam("source_id") int sourceId);
}
