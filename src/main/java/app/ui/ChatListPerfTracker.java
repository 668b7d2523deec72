/*
 * Times named phases of chat list work for one page and sends them as one JSON event. Each name
 * maps to a ChatListPerfStep; start methods stamp an uptime start, and stop methods stamp the end
 * and record the duration under the step's current run index. report nests each name's runs under
 * the page and sends them as chat_list_performance, then clears every step.
 */
package app.ui;

import android.os.SystemClock;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public final class ChatListPerfTracker {

    public static final int INITIAL_STEP = 0;

    public final Map<String, ChatListPerfStep> steps;

    public final ChatPageContext page;

    public ChatListPerfTracker(ChatPageContext chatPageContext) {
        this.page = chatPageContext;
        this.steps = new LinkedHashMap<>();
    }

    /**
     * Always installs a new step, so earlier runs for this name are dropped and the run index
     * restarts at 0.
     */
    public final void startTimer(String str) {
        Map<String, ChatListPerfStep> map = this.steps;
        ChatListPerfStep step = new ChatListPerfStep();
        step.startTime = SystemClock.uptimeMillis();
        map.put(str, step);
    }

    /**
     * Reuses an existing step and its run index, so repeated start and stop pairs accumulate
     * samples.
     */
    public final void startTimerWithExtra(String str, Map<String, ? extends Object> map) {
        Map<String, ChatListPerfStep> map2 = this.steps;
        ChatListPerfStep chatListPerfStep = map2.get(str);
        if (chatListPerfStep == null) {
            chatListPerfStep = new ChatListPerfStep();
            map2.put(str, chatListPerfStep);
        }
        chatListPerfStep.startTime = SystemClock.uptimeMillis();
        chatListPerfStep.putExtras(map);
    }

    /**
     * Unknown names are ignored. The run index is not advanced, so a second stop overwrites the
     * same sample.
     */
    public final void stopTimer(String str) {
        ChatListPerfStep step = this.steps.get(str);
        if (step != null) {
            step.endTime = SystemClock.uptimeMillis();
            step.recordDuration();
        }
    }

    public final void stopTimerWithExtra(String str, Map<String, ? extends Object> map) {
        ChatListPerfStep chatListPerfStep = this.steps.get(str);
        if (chatListPerfStep != null) {
            chatListPerfStep.endTime = SystemClock.uptimeMillis();
            chatListPerfStep.recordDuration();
            chatListPerfStep.putExtras(map);
            // Advancing after recording gives the next start and stop pair its own sample; two
            // full cycles yield samples 0 and 1.
            chatListPerfStep.step++;
        }
    }

    /**
     * steps is cleared only after the reporter call returns, so a failure leaves the data in place
     * for a later report.
     */
    public final void report() {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("page", this.page);
            for (Map.Entry<String, ChatListPerfStep> entry : this.steps.entrySet()) {
                String key = entry.getKey();
                ChatListPerfStep value = entry.getValue();
                JSONObject jSONObject2 = new JSONObject();
                for (Map.Entry<Integer, ChatListPerfSample> entry2 : value.durations.entrySet()) {
                    JSONObject jSONObject3 = new JSONObject();
                    jSONObject3.put("duration", entry2.getValue().durationMs);
                    jSONObject3.put("extra", entry2.getValue().extras);
                    // The run index becomes a string key; for example, run 0 maps to an object
                    // holding duration 250 and its extras.
                    jSONObject2.put(String.valueOf(entry2.getKey().intValue()), jSONObject3);
                }
                jSONObject.put(key, jSONObject2);
            }
            ServiceLocator15.INSTANCE.getPerfReporter().report("chat_list_performance", jSONObject);
            this.steps.clear();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
