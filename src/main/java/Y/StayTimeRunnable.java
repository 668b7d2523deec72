/*
 * Reports feed stay time when `run()` executes. Type 0 and type 1 both build a "stay_time"
 * `MobClick` event with the fragment's label and the stored duration, add an "if_default"
 * parameter, and send it through `EventTracker43`. They then pause the fragment's stay timer and
 * record the same duration. The two types differ only in their trace label.
 */
package Y;

import X.DefaultParamProvider;
import X.EventTracker43;
import X.TraceLogger;

import com.ss.android.ugc.aweme.common.MobClick;
import com.ss.android.ugc.aweme.feed.ui.FeedFragment;

import org.json.JSONException;
import org.json.JSONObject;

public class StayTimeRunnable implements Runnable {

    public final int type;

    /**
     * Declared as `Object` but set only from a `FeedFragment`, which the runners cast back.
     */
    public Object fragment;
    /**
     * Captured at construction; both the event and `recordStayTime` get this value, not a fresh
     * reading from the fragment.
     */
    public long stayTime;

    public StayTimeRunnable(FeedFragment fragment1, long stayTime, int type) {
        this.type = type;
        this.fragment = fragment1;
        this.stayTime = stayTime;
    }

    public static final void runStopCalTimeFix(StayTimeRunnable original) {
        StayTimeRunnable stayTimeRunnable = original;

        FeedFragment feedFragment = (FeedFragment) stayTimeRunnable.fragment;
        long currentStayTime = stayTimeRunnable.stayTime;

        TraceLogger.begin("FeedFragment@bc83.stopCalTimeFix$1L");
        MobClick event = MobClick.obtain();
        event.setEventName("stay_time");
        event.setLabelName(feedFragment.labelName);
        event.setExtValueLong(currentStayTime);
        try {
            event.setJsonObject(new JSONObject().put("if_default", DefaultParamProvider.instance.getIfDefault()));
        } catch (JSONException e) {
            // the event is sent without extra params
        }
        // The event is sent before the timer is paused and the time recorded.
        EventTracker43.onEvent(event);
        feedFragment.pauseStayTimer();
        feedFragment.recordStayTime(currentStayTime);
        TraceLogger.end("FeedFragment@bc83.stopCalTimeFix$1L");
    }

    public static final void runStopCalTime(StayTimeRunnable original) {
        StayTimeRunnable stayTimeRunnable = original;

        FeedFragment feedFragment = (FeedFragment) stayTimeRunnable.fragment;
        long currentStayTime = stayTimeRunnable.stayTime;

        TraceLogger.begin("FeedFragment@bc83.stopCalTime$1L");
        MobClick event = MobClick.obtain();
        event.setEventName("stay_time");
        event.setLabelName(feedFragment.labelName);
        event.setExtValueLong(currentStayTime);
        try {
            event.setJsonObject(new JSONObject().put("if_default", DefaultParamProvider.instance.getIfDefault()));
        } catch (JSONException e) {
            // the event is sent without extra params
        }
        EventTracker43.onEvent(event);
        feedFragment.pauseStayTimer();
        feedFragment.recordStayTime(currentStayTime);
        TraceLogger.end("FeedFragment@bc83.stopCalTime$1L");
    }

    @Override
    public final void run() {
        // Any `type` other than 0 or 1 makes this do nothing.
        switch (type) {
            case 0: {
                runStopCalTimeFix(this);
                break;
            }
            case 1: {
                runStopCalTime(this);
                break;
            }
        }
    }

    @Override
    public String toString() {
        return type + "_" + super.toString();
    }

}
