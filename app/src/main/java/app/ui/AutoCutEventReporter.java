/*
 * Emits the ttcrt_ai_autocut_end analytics event at most once per dedupe key, using a process-wide
 * set of keys already reported. Callers get true only when the event was actually sent; a blank
 * key or a repeated key returns false without sending.
 */
package app.ui;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.text.StringsKt;

public final class AutoCutEventReporter {
    /**
     * Shared by all callers and threads; nothing here removes keys, so once a key is reported
     * every later call with that key is skipped.
     */
    public static final Set<String> dedupeKeys = Collections.newSetFromMap(new ConcurrentHashMap<>());

    public static final boolean reportAutoCutEnd(String dedupeKey, String creationId, String shootWay, String enterFrom, boolean isSuccess, String errorCode, String errorMsg, String source) {
        if (StringsKt.isBlank(dedupeKey)) {
            return false;
        }
        Set<String> set = dedupeKeys;
        synchronized (set) {
            // add() returns false when the key is already present, so the check and insert are one
            // step and two racing calls with the same key send only once.
            if (!set.add(dedupeKey)) {
                ToolsLog.infoTagged("ttcrt_ai_autocut_end", StringBuilderUtils.builderToString(StringBuilderUtils.newBuilder().append("[skip_dup] dedupeKey=").append(dedupeKey).append(" source=").append(source).append(" creation_id=").append(creationId)));
                return false;
            }
        }

        EventParams7 eventParams = new EventParams7();
        eventParams.putString("creation_id", creationId);
        eventParams.putString("shoot_way", shootWay);
        eventParams.putString("enter_from", enterFrom);
        eventParams.putInt(isSuccess ? 1 : 0, "is_success");
        if (errorCode != null && !StringsKt.isBlank(errorCode)) {
            // error_code and error_msg are included only when non-blank, so a success call can
            // pass null or empty values for them.
            eventParams.putString("error_code", errorCode);
        }
        if (errorMsg != null && !StringsKt.isBlank(errorMsg)) {
            eventParams.putString("error_msg", errorMsg);
        }
        Map<String, String> params = eventParams.params;

        ToolsLog.infoTagged("ttcrt_ai_autocut_end", StringBuilderUtils.builderToString(StringBuilderUtils.newBuilder().append("[emit] source=").append(source).append(" dedupeKey=").append(dedupeKey).append(" enter_from=").append(enterFrom).append(" creation_id=").append(creationId).append(" shoot_way=").append(shootWay).append(" is_success=").append(isSuccess ? 1 : 0).append(" params=").append(params)));
        EventTracker43.trackEventAll("ttcrt_ai_autocut_end", params);
        return true;
    }
}
