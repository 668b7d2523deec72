/*
 * Runs one of two tasks on a boolean, chosen by the tag `$t`, each inside a trace bracket with
 * ExceptionFilter handling. Tag 0 clears one of two AvatarGuideTracker info collections, picked by
 * the boolean. Tag 1 sends an `enter_feedback_and_help_na` event with common parameters and
 * `if_new_reply`.
 */
package Y;

import app.ui.AvatarGuideTracker;
import app.ui.EventTracker43;
import app.ui.ExceptionFilter;
import app.ui.FaqEventTracker;
import app.ui.ParamsBuilder;
import app.ui.TraceLogger;

public class ARunnableS3S0010000_12 implements Runnable {
    /**
     * The boolean comes first and the tag second.
     */
    public ARunnableS3S0010000_12(boolean z, int i) {
        this.$t = i;
        this.z0 = z;
    }

    @Override
    public final void run() {
        int i = this.$t;
        if (i == 0) {
            resetInfoForEveryFeature(this.z0);
        } else if (i != 1) {
        } else {
            boolean z = this.z0;
            TraceLogger.begin("FaqEventTrack@30b9.trackEnterPage$1");
            try {
                FaqEventTracker faqEventTracker = FaqEventTracker.instance;
                ParamsBuilder paramsBuilder = new ParamsBuilder();
                FaqEventTracker.appendCommonParams(paramsBuilder);
                // true is sent as "1" and false as "0".
                paramsBuilder.put("if_new_reply", String.valueOf(z ? 1 : 0));
                EventTracker43.onEvent("enter_feedback_and_help_na", paramsBuilder.params);
            } catch (Throwable th) {
                if (!ExceptionFilter.handleException(th)) {
                    throw th;
                }
            }
            TraceLogger.end("FaqEventTrack@30b9.trackEnterPage$1");
        }
    }

    @Override
    public String toString() {
        return this.$t + "_" + super.toString();
    }

    public final int $t;
    public boolean z0;

    /**
     * Static, so it needs no runnable instance. true clears only primaryInfo and false clears only
     * secondaryInfo, never both. Only a throwable that ExceptionFilter reports as handled is
     * swallowed.
     */
    public static void resetInfoForEveryFeature(boolean z) {
        TraceLogger.begin("ProfileInfoCollectHelper@dae2.resetInfoForEveryFeature$1");
        try {
            AvatarGuideTracker avatarGuideTracker = AvatarGuideTracker.instance;
            if (z) {
                AvatarGuideTracker.primaryInfo.clear();
            } else {
                AvatarGuideTracker.secondaryInfo.clear();
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.handleException(th)) {
                throw th;
            }
        }
        TraceLogger.end("ProfileInfoCollectHelper@dae2.resetInfoForEveryFeature$1");
    }
}
