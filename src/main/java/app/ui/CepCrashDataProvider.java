/*
 * Crash-report hook that adds the string from JniCaller.collectCrashInfo under "cep_crash_info",
 * and otherwise returns an empty map.
 */
package app.ui;

import com.bytedance.crash.AttachUserData;
import com.bytedance.crash.CrashType;
import com.bytedance.pitaya.cep_engine.inner.JniCaller;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class CepCrashDataProvider implements AttachUserData {
    @Override
    public final Map getUserData(CrashType crashType) {
        HashMap userData = new LinkedHashMap();
        String collectedInfo = null;
        // Any Throwable is swallowed, which leaves collectedInfo null so the key is omitted.
        try {
            collectedInfo = JniCaller.collectCrashInfo();
        } catch (Throwable th) {
        }
        if (collectedInfo != null) {
            ((Map) userData).put("cep_crash_info", collectedInfo);
        }
        return userData;
    }
}
