/*
 * Click handler that first sends a "ttls_post_submit_click" request through the page host, with
 * post_count "0" and enter_method "post_card". It then opens the post page for the stored POI and
 * group ids.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi;
import com.ss.android.ugc.aweme.poi.detail.videolist.PoiPostHelper;

import kotlin.Pair;

public final class PoiPostSubmitClickListener implements View.OnClickListener {
   public final SlashPageHost tracker;
   public final Context context;
   public final String poiId;
   public final String groupId;
   public final PoiListApi.PoiDetailResponse response;
   public final String authorId;

   @Override
   public final void onClick(View view) {
      PoiPostHelper.PoiInfo poiInfo = null;
      SlashPageHost host = this.tracker;
      // A null host skips the request, but the post page still opens.
      if (host != null) {
         host.requestComponent("ttls_post_submit_click", MapUtils.mapOfPairs(new Pair<>("post_count", "0"), new Pair<>("enter_method", "post_card")), null);
      }

      Context hostContext = this.context;
      String targetPoiId = this.poiId;
      String targetGroupId = this.groupId;
      PoiListApi.PoiDetailResponse detailResponse = this.response;
      // Without a detail response, poiInfo stays null and startPostPage receives null for it.
      if (detailResponse != null) {
         poiInfo = PoiPostHelper.buildPoiInfo(this.authorId, detailResponse);
      }

      PoiPostHelper.startPostPage(hostContext, targetPoiId, targetGroupId, poiInfo);
   }

   /**
    * All values are captured once at construction and read on each click.
    */
   public PoiPostSubmitClickListener(SlashPageHost tracker, Context context, String poiId, String groupId, PoiListApi.PoiDetailResponse response, String authorId) {
      this.tracker = tracker;
      this.context = context;
      this.poiId = poiId;
      this.groupId = groupId;
      this.response = response;
      this.authorId = authorId;
   }
}
