/*
 * Turns one lock contention record into a flat JSON report. It covers the owning and the blocked
 * thread's stacks, ids, names and methods, the block time and waiter count, timing fields, the
 * current process id and, when a scene config is present, build time and update version code.
 */
package app.ui;

import com.bytedance.jarvis.trace.lock.LockInfo;

import org.json.JSONException;
import org.json.JSONObject;

public final class LockScene extends JsonScene {
    public LockScene(SceneConfig sceneConfig) {
        super(sceneConfig);
    }

    @Override
    public final String getName() {
        return "cprf_jarvis_lock";
    }

    @Override
    public final JSONObject buildJson(int sceneId, long currentTimeMs, Object result, JSONObject extraData) throws JSONException {
        // The result must itself be a LockInfo, not a PerfResult wrapper; any other type throws
        // ClassCastException.
        LockInfo lockInfo = (LockInfo) result;
        JSONObject json = new JSONObject();
        // The scene id is stored as a string, not a number.
        json.put("sceneId", String.valueOf(sceneId));
        json.put("ownerJavaStack", lockInfo.getOwnerJavaStack());
        json.put("ownerNativeStack", lockInfo.getOwnerNativeStack());
        json.put("ownerThreadId", lockInfo.getOwnerThreadId());
        json.put("ownerThreadName", lockInfo.getOwnerThreadName());
        json.put("ownerMethodName", lockInfo.getOwnerMethodName());
        json.put("blockJavaStack", lockInfo.getBlockJavaStack());
        json.put("blockNativeStack", lockInfo.getBlockNativeStack());
        json.put("blockThreadId", lockInfo.getBlockThreadId());
        json.put("blockThreadName", lockInfo.getBlockThreadName());
        json.put("blockMethodName", lockInfo.getBlockMethodName());
        json.put("blockTimeNs", lockInfo.getBlockTimeNs());
        json.put("waitersCounter", lockInfo.getWaitersCounter());
        json.put("atraceBody", lockInfo.getAtraceBody());
        // The process id comes from the running process, not from the record.
        json.put("processId", android.os.Process.myPid());
        json.put("startTimeMs", lockInfo.getStartTimeMs());
        json.put("costTimeMs", lockInfo.getCostTimeMs());
        json.put("currentTimeMs", currentTimeMs);

        // With no config, both build fields are omitted; with a config but no buildInfo, only
        // updateVersionCode is written.
        SceneConfig cfg = config;
        if (cfg != null) {
            BuildInfo buildInfo = cfg.buildInfo;
            if (buildInfo != null) {
                json.put("buildTime", buildInfo.get("buildTime"));
            }
            json.put("updateVersionCode", config.updateVersionCode);
        }

        return json;
    }
}
