/*
 * Times scenes and actions with System.nanoTime. Start times go into concurrent maps on enter,
 * keyed by Scene or by the operand id's hashCode. The matching exit or result removes the entry,
 * converts the elapsed time to microseconds and reports a JSON event through PerformanceMonitor.
 * Exit and result return without reporting when enabled was false at construction.
 */
package app.ui;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 性能分析插件
 */
public final class PerformanceTimingPlugin implements SceneListener {

    public final boolean enabled;
    public final ConcurrentHashMap<Scene, Long> sceneStartTimes = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<Integer, Long> actionStartTimes = new ConcurrentHashMap<>();

    public PerformanceTimingPlugin() {
        // Captured once, so a later change to PerformanceMonitor.enabled does not affect the early
        // returns below.
        this.enabled = PerformanceMonitor.enabled;
    }

    @Override
    public void onSceneEnter(Scene scene) {
        // Records even when disabled. A nested enter of the same scene overwrites the outer start,
        // so the inner exit removes it and the outer exit finds no entry and reports nothing.
        sceneStartTimes.put(scene, System.nanoTime());
    }

    @Override
    public void onSceneExit(Scene scene) {
        try {
            if (!enabled) {
                return;
            }
            Long startTime = sceneStartTimes.remove(scene);
            if (startTime == null) {
                return;
            }
            // Example: a start of 1,000,000 ns and a current time of 3,500,999 ns give 2,500,999
            // ns, truncated to 2500 microseconds.
            long duration = TimeUnit.NANOSECONDS.toMicros(System.nanoTime() - startTime);
            String sceneName = scene.name();
            JSONObject event = new JSONObject();
            event.put("timing", "init");
            event.put("duration", duration);
            // Checked again at exit, so the event is dropped if monitoring was switched off after
            // construction; name() gives a value such as NETWORK, not the lowercase value field.
            if (PerformanceMonitor.enabled) {
                event.put("scene", sceneName);
                PerformanceMonitor.reportEvent("pns_hybrid_performance", event);
            }
        } catch (JSONException e) {
            throw rethrow(e);
        }
    }

    @Override
    public void onActionEnter(Scene scene,
                              List<ActionDescriptor> actionMetas,
                              Operand operand) {
        Object operandRef = operand.getOperandId();
        int operandId = operandRef != null
                ? operandRef.hashCode()
                : 0;
        // A null id maps to key 0, and operands whose ids share a hash share one slot, so a later
        // enter overwrites an earlier start.
        actionStartTimes.put(operandId, System.nanoTime());
    }

    @Override
    public void onActionResult(Scene scene, ActionDescriptor actionMeta,
                               Operand operand, BlockResult result) {
        try {
            if (!enabled) {
                return;
            }
            Object operandRef = operand.getOperandId();
            int operandId = operandRef != null
                    ? operandRef.hashCode()
                    : 0;

            Long startTime = actionStartTimes.remove(operandId);
            if (startTime == null) {
                return;
            }
            long duration = TimeUnit.NANOSECONDS.toMicros(System.nanoTime() - startTime);
            String sceneName = scene.name();
            JSONObject event = new JSONObject();
            event.put("timing", "execute");
            event.put("actionName", actionMeta.name);
            event.put("actionResult", result);
            event.put("duration", duration);
            // The event name here is the scene's constant name, unlike onSceneExit, which uses the
            // fixed name pns_hybrid_performance.
            PerformanceMonitor.reportEvent(sceneName, event);
        } catch (JSONException e) {
            throw rethrow(e);
        }
    }

    // 原样抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked and erased, so the original exception is
        // thrown unwrapped; the RuntimeException return type only lets callers write throw
        // rethrow(e).
        throw (T) thrown;
    }
}
