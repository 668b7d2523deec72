/*
 * Two deferred tasks that, when z0 is true, set a disable flag in a manager's getKeva() store,
 * erase the "vv_records_set" entry from VVRecorder's store and empty that manager's in-memory
 * uiRecords map. Type 0 uses FeedbackSurveyManager3 and type 1 uses VideoFeedbackManager. When z0
 * is false, they only open and close the trace section.
 */
package Y;

import X.ExceptionFilter;
import X.FeedbackSurveyManager3;
import X.TraceSection;
import X.VVRecorder;
import X.VideoFeedbackManager;

import java.util.LinkedHashMap;

public class ARunnableS6S0010000_34 implements Runnable {
   public final int $t;
   public boolean z0;

   public ARunnableS6S0010000_34(boolean flag, int type) {
      this.$t = type;
      this.z0 = flag;
   }

   public static final void run$0(ARunnableS6S0010000_34 task) {
      TraceSection.begin("LowActiveSurveyInvestigator@6bb4.persistFeedbackUIRecords$1");

      try {
         // The flag key differs per type ("disable_feature_low_active" here, "disable_feature" for
         // type 1), but both types erase the same vv_records_set entry, so running either one also
         // removes that entry for the other.
         if (task.z0) {
            FeedbackSurveyManager3 manager3 = FeedbackSurveyManager3.INSTANCE;
            FeedbackSurveyManager3.getKeva().storeBoolean("disable_feature_low_active", true);
            VVRecorder.INSTANCE.getClass();
            VVRecorder.getKeva().erase("vv_records_set");
            ((LinkedHashMap)FeedbackSurveyManager3.uiRecords).clear();
         }
      } catch (Throwable e) {
         if (!ExceptionFilter.shouldSuppress(e)) {
            throw e;
         }
      }

      TraceSection.end("LowActiveSurveyInvestigator@6bb4.persistFeedbackUIRecords$1");
   }

   public static final void run$1(ARunnableS6S0010000_34 task) {
      TraceSection.begin("NewUserSurveyInvestigator@3072.persistFeedbackUIRecords$1");

      try {
         if (task.z0) {
            VideoFeedbackManager videoFeedbackManager = VideoFeedbackManager.INSTANCE;
            VideoFeedbackManager.getKeva().storeBoolean("disable_feature", true);
            VVRecorder.INSTANCE.getClass();
            VVRecorder.getKeva().erase("vv_records_set");
            ((LinkedHashMap)VideoFeedbackManager.uiRecords).clear();
         }
      } catch (Throwable e) {
         if (!ExceptionFilter.shouldSuppress(e)) {
            throw e;
         }
      }

      TraceSection.end("NewUserSurveyInvestigator@3072.persistFeedbackUIRecords$1");
   }

   @Override
   public final void run() {
      // Values other than 0 and 1 run nothing.
      switch (this.$t) {
         case 0:
            run$0(this);
            break;
         case 1:
            run$1(this);
      }
   }

   @Override
   public String toString() {
      return this.$t + "_" + super.toString();
   }
}
