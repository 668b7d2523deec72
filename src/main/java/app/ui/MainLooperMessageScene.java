/*
 * Serialises a batch of main-looper message records into compact JSON. Each message refers to its
 * handler and callback by a small integer index, and the separate "handlers" and "callbacks"
 * tables map those indexes back to values, so a repeated handler or callback is written once.
 * Native handler pointers are decoded through MessageMonitor and cached per record id. Scene id,
 * time, process id and optional build info are added next, and any extraData keys are copied in
 * last.
 */
package app.ui;

import android.util.LongSparseArray;

import com.bytedance.jarvis.trace.message.MessageMonitor;
import com.bytedance.jarvis.trace.message.MessageRecord;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MainLooperMessageScene extends JsonScene {
    public MainLooperMessageScene(SceneConfig sceneConfig) {
        super(sceneConfig);
    }

    @Override
    public final String getName() {
        return "cprf_jarvis_main_looper_message";
    }

    @Override
    public final JSONObject buildJson(int sceneId, long currentTime, Object result, JSONObject extraData) throws JSONException {
        // The result must be a PerfResult whose value is a MessageRecord array; a null value
        // returns null instead of JSON.
        Object messageRecords = ((PerfResult) result).value;
        if (messageRecords == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        // Keyed by record id, not by pointer, so each distinct id in this batch is decoded at most
        // once.
        LongSparseArray<Object> nativeHandlers = new LongSparseArray<>();
        HashMap<Object, Integer> handlerIndexMap = new HashMap<>();
        HashMap<String, Integer> callbackIndexMap = new HashMap<>();
        // Index 0 is reserved for the empty string, which also stands for a missing callback; real
        // callbacks are numbered from 1, hence the counter's start value.
        callbackIndexMap.put("", 0);
        MessageRecord[] records = (MessageRecord[]) messageRecords;
        int callbackIndexCounter = 1;
        // Handler indexes start at 0 with no reserved slot; HashMap accepts a null key, so a null
        // handler gets its own index as well.
        int handlerIndexCounter = 0;
        JSONArray messages = new JSONArray();
        for (MessageRecord record : records) {
            JSONObject msgObj = new JSONObject();
            msgObj.put("id", record.getId());
            msgObj.put("type", record.getType());

            Object handler;
            if (record.isNativeMessage()) {
                Object cached = nativeHandlers.get(record.getId());
                if (cached == null) {
                    cached = MessageMonitor.nativeDecodeHandler(record.getNativeHandlerPtr());
                    nativeHandlers.put(record.getId(), cached);
                }
                handler = cached;
            } else {
                handler = record.getJavaHandler();
            }

            // First sighting takes the next counter value, and later sightings reuse it: handlers
            // A, B, A give hi 0, 1, 0 and a table of {0: A, 1: B}.
            Integer handlerIdx = handlerIndexMap.get(handler);
            if (handlerIdx != null) {
                msgObj.put("hi", handlerIdx.intValue());
            } else {
                msgObj.put("hi", handlerIndexCounter);
                handlerIndexMap.put(handler, handlerIndexCounter);
                handlerIndexCounter++;
            }

            // A null callback and a callback equal to "" both end up with ci 0.
            if (record.getJavaCallback() == null) {
                msgObj.put("ci", 0);
            } else {
                String callback = record.getJavaCallback();
                Integer callbackIdx = callbackIndexMap.get(callback);
                if (callbackIdx != null) {
                    msgObj.put("ci", callbackIdx.intValue());
                } else {
                    msgObj.put("ci", callbackIndexCounter);
                    callbackIndexMap.put(callback, callbackIndexCounter);
                    callbackIndexCounter++;
                }
            }

            msgObj.put("what", record.getWhat());
            msgObj.put("when", record.getExpectedStartMs());
            msgObj.put("start", record.getActualStartMs());
            msgObj.put("duration", record.getDurationMs());
            msgObj.put("syncBarrier", record.getHasSyncBarrier());
            msgObj.put("si", record.getSenderStackIndex());
            messages.put(msgObj);
        }

        json.put("messages", messages);

        // HashMap iteration order is unspecified, so each table entry carries its index in "i" and
        // readers must not rely on array position.
        JSONArray handlersArray = new JSONArray();
        for (Map.Entry<Object, Integer> entry : handlerIndexMap.entrySet()) {
            JSONObject entryObj = new JSONObject();
            int idx = entry.getValue();
            entryObj.put("i", idx);
            entryObj.put("v", entry.getKey());
            handlersArray.put(entryObj);
        }
        json.put("handlers", handlersArray);

        JSONArray callbacksArray = new JSONArray();
        for (Map.Entry<String, Integer> entry : callbackIndexMap.entrySet()) {
            JSONObject entryObj = new JSONObject();
            int idx = entry.getValue();
            entryObj.put("i", idx);
            entryObj.put("v", entry.getKey());
            callbacksArray.put(entryObj);
        }
        json.put("callbacks", callbacksArray);

        // The scene id is written as a string, matching the lock report.
        json.put("sceneId", String.valueOf(sceneId));
        json.put("currentTimeMs", currentTime);
        json.put("processId", android.os.Process.myPid());

        SceneConfig cfg = config;
        if (cfg != null) {
            BuildInfo buildInfo = cfg.buildInfo;
            if (buildInfo != null) {
                json.put("buildTime", buildInfo.get("buildTime"));
            }
            json.put("updateVersionCode", config.updateVersionCode);
        }

        // Copied last, so an extraData key such as "sceneId" or "processId" overwrites the value
        // set above.
        if (extraData != null) {
            for (Iterator<String> it = extraData.keys(); it.hasNext(); ) {
                String key = it.next();
                json.put(key, extraData.get(key));
            }
        }

        return json;
    }
}
