/*
 * Reports why a profile banner was blocked. It searches the model's event params for the first
 * entry of type 5 with a non-empty event name; if found, it adds block_type, block_detail_reason
 * and is_show to that entry's bizParams and tracks its event, otherwise it tracks the generic
 * profile_banner_mobile_block_funnel event with the same three values. run wraps this in a trace
 * section and the exception filter.
 */
package app.ui;

import com.ss.android.ugc.aweme.profilebanner.data.EventParam;
import com.ss.android.ugc.aweme.profilebanner.data.ProfileBannerInfoModel;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class BannerBlockFunnelTask implements Runnable {
   public final ProfileBannerInfoModel bannerInfo;
   public final String blockType;
   public final String blockDetailReason;
   public final boolean isShow;

   public BannerBlockFunnelTask(ProfileBannerInfoModel bannerInfo, String blockType, String blockDetailReason, boolean isShow) {
      this.bannerInfo = bannerInfo;
      this.blockType = blockType;
      this.blockDetailReason = blockDetailReason;
      this.isShow = isShow;
   }

   public final void recordBlockFunnel() {
      EventParam matched;
      // The labelled block leaves matched null when the model or its list is null or when no entry
      // qualifies.
      search: {
         ProfileBannerInfoModel model = this.bannerInfo;
         EventParam candidate;
         if (model != null) {
            List<EventParam> eventParams = model.eventParams;
            if (eventParams != null) {
               Iterator<EventParam> iterator = eventParams.iterator();

               while (true) {
                  if (iterator.hasNext()) {
                     candidate = iterator.next();
                     EventParam param = candidate;
                     Integer type = param.type;
                     // A null type is skipped before unboxing, so it cannot throw; an entry of
                     // type 5 with an empty event name is also passed over.
                     if (type != null && type == 5 && StringParser.isNotEmpty(param.event)) {
                        break;
                     }
                     continue;
                  }

                  // The list ran out without a match, which sends control to the generic fallback
                  // event.
                  candidate = null;
                  break;
               }

               matched = candidate;
               break search;
            }
         }

         matched = null;
      }

      if (matched != null) {
         String type = this.blockType;
         String detailReason = this.blockDetailReason;
         boolean show = this.isShow;
         Map<String, String> bizParams = matched.bizParams;
         // The three keys are added only when MapUtils.hasEntries accepts the map and it is
         // non-null; otherwise the entry's map is tracked without them.
         if (MapUtils.hasEntries(bizParams) && bizParams != null) {
            bizParams.put("block_type", type);
            bizParams.put("block_detail_reason", detailReason);
            // is_show is stored as the text true or false.
            bizParams.put("is_show", String.valueOf(show));
         }

         // The matched entry's own map is changed in place and then sent, so the added keys stay
         // on the model afterwards.
         EventTracker.trackEventAll(matched.event, matched.bizParams);
      } else {
         // No matching banner event: report the generic block funnel event instead.
         String type = this.blockType;
         String detailReason = this.blockDetailReason;
         boolean show = this.isShow;
         Map params = MapUtilsKt.mutableMapOf(new Pair[]{new Pair("block_type", type), new Pair("block_detail_reason", detailReason), new Pair("is_show", String.valueOf(show))});
         EventTracker.trackEventAll("profile_banner_mobile_block_funnel", params);
      }

   }

   @Override
   public void run() {
      TraceSection.begin("ProfileBannerReporter@6c03.recordBlockFunnel$1");

      try {
         this.recordBlockFunnel();
      } catch (Throwable throwable) {
         if (!ExceptionFilter.shouldIgnore(throwable)) {
            throw throwable;
         }
      }

      TraceSection.end("ProfileBannerReporter@6c03.recordBlockFunnel$1");
   }
}
