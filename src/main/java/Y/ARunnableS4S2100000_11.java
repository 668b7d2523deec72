/*
 * Sends one of two explore-topic analytics events, chosen by $t, built from the topic id in l2 and
 * the topic name in s0. Case 0 reports an unpin-dialog click with s1 as action_type, and case 1
 * reports a pin-notice display with s1 as post_num. Both tasks set enter_from to
 * "homepage_explore" and add an explore_topic key built from the id and the name. Each task runs
 * inside a trace section, and only throwables the filter ignores are swallowed.
 */
package Y;

import app.ui.ExceptionFilter;
import app.ui.ExploreTracker;
import app.ui.EventTracker43;
import app.ui.ParamsBuilder;
import app.ui.TraceLogger;

public class ARunnableS4S2100000_11 implements Runnable {
   public final int $t;
   /**
    * Always holds the Long passed to the constructor, even though it is typed Object.
    */
   public Object l2;
   public String s0;
   public String s1;

   public ARunnableS4S2100000_11(Long l, String str, String str2, int i) {
      this.$t = i;
      this.l2 = l;
      this.s0 = str;
      this.s1 = str2;
   }

   public static final void run$0(ARunnableS4S2100000_11 runnable) {
      TraceLogger.begin("ExploreMobUtils@18af.logUnpinDialogButton$1");
      try {
         runnable.logUnpinDialogButton();
      } catch (Throwable e) {
         if (!ExceptionFilter.isIgnorable(e)) {
            throw e;
         }
      }
      TraceLogger.end("ExploreMobUtils@18af.logUnpinDialogButton$1");
   }

   public static final void run$1(ARunnableS4S2100000_11 runnable) {
      TraceLogger.begin("ExploreMobUtils@18af.logNoticeShow$1");
      try {
         runnable.logNoticeShow();
      } catch (Throwable e) {
         if (!ExceptionFilter.isIgnorable(e)) {
            throw e;
         }
      }
      TraceLogger.end("ExploreMobUtils@18af.logNoticeShow$1");
   }

   public final void logUnpinDialogButton() {
      ParamsBuilder paramsBuilder = new ParamsBuilder();
      paramsBuilder.putSanitized("enter_from", "homepage_explore");
      // putObject takes the value first and the key second, the reverse of putSanitized.
      paramsBuilder.putObject((Long) this.l2, "explore_topic_id");
      ExploreTracker exploreTracker = ExploreTracker.INSTANCE;
      // Because the argument is typed Long, String.valueOf(Object) is used: id 42 becomes "42",
      // and a null id becomes the text "null" instead of throwing.
      String valueOf = String.valueOf((Long) this.l2);
      String str = this.s0;
      exploreTracker.getClass();
      paramsBuilder.putSanitized("explore_topic", ExploreTracker.buildTopicKey(valueOf, str));
      paramsBuilder.putSanitized("action_type", this.s1);
      EventTracker43.trackEventAll("ttexp_topic_unpin_confirm_dialog_click", paramsBuilder.params);
   }

   public final void logNoticeShow() {
      ParamsBuilder paramsBuilder2 = new ParamsBuilder();
      paramsBuilder2.putSanitized("enter_from", "homepage_explore");
      paramsBuilder2.putObject((Long) this.l2, "explore_topic_id");
      ExploreTracker exploreTracker2 = ExploreTracker.INSTANCE;
      String valueOf2 = String.valueOf((Long) this.l2);
      String str2 = this.s0;
      exploreTracker2.getClass();
      paramsBuilder2.putSanitized("explore_topic", ExploreTracker.buildTopicKey(valueOf2, str2));
      // The same s1 field serves as the post count here, where it was the action type in the unpin
      // event.
      paramsBuilder2.putSanitized("post_num", this.s1);
      EventTracker43.trackEventAll("ttexp_topic_pin_notice_show", paramsBuilder2.params);
   }

   @Override
   public final void run() {
      switch (this.$t) {
         case 0:
            run$0(this);
            return;
         case 1:
            run$1(this);
            return;
         default:
            return;
      }
   }

   @Override
   public String toString() {
      return this.$t + "_" + super.toString();
   }
}
