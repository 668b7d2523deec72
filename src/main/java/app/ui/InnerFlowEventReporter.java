/*
 * Forwards aggregation-detail events to the bridge. When a video id is ready it sends
 * "onExitInnerFlow" with that aweme_id, and when more items load it sends "innerFlowLoadMore" with
 * the raw maps as aweme_list. Both sends are skipped when no SDK context was supplied. Any
 * exception, checked or not, is rethrown unchanged through sneakyThrow.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.reviewaggregation.vm.SearchReviewAggregationDetailVideoVM;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class InnerFlowEventReporter implements AggregationResultListener {
   public final SearchReviewAggregationDetailVideoVM vm;
   public final BridgeSdkContext sdkContext;

   @Override
   public final void onAwemeIdReady(String awemeId) {
      try {
         BridgeSdkContext context = this.sdkContext;
         if (context != null) {
            JSONObject event = new JSONObject();
            event.put("aweme_id", awemeId);
            context.sendEvent("onExitInnerFlow", event);
         }
      } catch (Throwable thrown) {
         // sneakyThrow throws instead of returning; the throw keyword only lets this statement end
         // the method.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final void onLoadMore(List<? extends Map<?, ?>> list) {
      try {
         // The view model converts the raw maps into videos, which are then wrapped into items
         // whose ids are collected below.
         List awemeItems = SearchReviewAggregationDetailVideoVM.wrapAwemes(this.vm.toAwemes(list));
         // The initial capacity is the list size when it is a collection, otherwise 10.
         ArrayList awemeIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(awemeItems, 10));
         for (AwemeItem2 item : (ArrayList<AwemeItem2>) awemeItems) {
            awemeIds.add(item.aweme.getAid());
         }

         BridgeSdkContext context = this.sdkContext;
         if (context != null) {
            JSONObject event = new JSONObject();
            // JSONArray wraps the incoming maps, so the event carries the list as received rather
            // than the converted items.
            event.put("aweme_list", new JSONArray(list));
            context.sendEvent("innerFlowLoadMore", event);
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public InnerFlowEventReporter(SearchReviewAggregationDetailVideoVM vm, BridgeSdkContext sdkContext) {
      this.vm = vm;
      this.sdkContext = sdkContext;
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
