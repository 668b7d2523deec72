/*
 * Crash hook that gets the config vids list through AbMockManager.getOrCompute, keyed
 * "ConfigMetaDataManager" with a ConfigVidsSupplier over the metadata holder, copies it into a
 * JSONArray and stores it as "vids"; any Throwable is swallowed so crash collection continues.
 */
package app.ui;

import com.bytedance.crash.CrashType;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CrashVidsCollector implements CrashDataProvider {
    /** Adds the config vids to the crash report. */
    @Override
    public void collect(CrashType type, JSONObject report) {
        try {
            ConfigMetaDataHolder holder = ConfigMetaDataHolder.INSTANCE;
            Object vids = AbMockManager.getOrCompute(
                "ConfigMetaDataManager",
                "",
                new ConfigVidsSupplier(holder));
            List list = (List) vids;
            JSONArray array = new JSONArray();
            // A null list or a non-Integer element throws inside the try; since put comes last,
            // the report then gets no vids key instead of a partial array.
            for (Integer item : (List<Integer>) list) {
                array.put(item);
            }
            report.put("vids", (Object) array);
        } catch (Throwable ignored) {
        }
    }
}
