/*
 * Reports a profile banner disappearing: it finds the first event param of type 3 with a non-empty
 * event name and tracks that event with a disappear_reason added to its bizParams. There is no
 * fallback event here, so nothing is sent when no entry matches.
 */
package app.ui;

import com.ss.android.ugc.aweme.profilebanner.data.EventParam;
import com.ss.android.ugc.aweme.profilebanner.data.ProfileBannerInfoModel;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class BannerDisappearTask implements Runnable {
   public final ProfileBannerInfoModel bannerInfo;
   public final String disappearReason;

   public BannerDisappearTask(ProfileBannerInfoModel bannerInfo, String disappearReason) {
      this.bannerInfo = bannerInfo;
      this.disappearReason = disappearReason;
   }

   public final void recordDisappear() {
      EventParam matched;
      search: {
         // bannerInfo is dereferenced without a null check, so a null model throws
         // NullPointerException, which then goes to the exception filter in run.
         List<EventParam> eventParams = this.bannerInfo.eventParams;
         if (eventParams != null) {
            Iterator<EventParam> iterator = eventParams.iterator();

            while (true) {
               if (iterator.hasNext()) {
                  matched = iterator.next();
                  EventParam param = matched;
                  Integer type = param.type;
                  // A null type is skipped before unboxing; a type 3 entry with an empty event
                  // name is also passed over.
                  if (type != null && type == 3 && StringParser.isNotEmpty(param.event)) {
                     break;
                  }
                  continue;
               }

               matched = null;
               break;
            }

            break search;
         }

         // Without event params nothing is reported.
         matched = null;
      }

      if (matched != null) {
         String reason = this.disappearReason;
         Map<String, String> bizParams = matched.bizParams;
         if (MapUtils.hasEntries(bizParams) && bizParams != null) {
            // The reason is written into the model's own map, so it stays on the entry after
            // reporting.
            bizParams.put("disappear_reason", reason);
         }

         EventTracker.trackEventAll(matched.event, matched.bizParams);
      }

   }

   @Override
   public void run() {
      TraceSection.begin("ProfileBannerReporter@6c03.recordDisappear$1");

      try {
         this.recordDisappear();
      } catch (Throwable throwable) {
         if (!ExceptionFilter.shouldIgnore(throwable)) {
            throw throwable;
         }
      }

      TraceSection.end("ProfileBannerReporter@6c03.recordDisappear$1");
   }
}
