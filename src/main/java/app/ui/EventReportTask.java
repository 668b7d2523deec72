/*
 * Zero-argument task that reports a named event with JSON params. Before reporting, it adds any
 * values cached for the event's process_id, and it falls back to the original params if that step
 * throws.
 */
package app.ui;

import android.text.TextUtils;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class EventReportTask extends LambdaBase implements Function0 {

        public final String eventName;
        public final JSONObject params;

        public EventReportTask(String eventName, JSONObject params) {
            super(0);
            this.eventName = eventName;
            this.params = params;
        }

        @Override
        public final Object invoke() {
            String eventName = this.eventName;
            // paramsCopy starts as the original object and is replaced only when enrichment
            // finishes without an exception.
            JSONObject paramsCopy = this.params;

            try {
                // Builds a new JSONObject from the params' string form, so added keys go into the
                // copy and the caller's params stay untouched.
                JSONObject finalParams = new JSONObject(ViewUtils.toJsonString(paramsCopy));
                String processId = finalParams.optString("process_id");
                // optString yields an empty string for a missing key, so events without a process
                // id skip the cache lookup.
                if (!TextUtils.isEmpty(processId)) {
                    List<String> processKeys = ProcessParamCache.PROCESS_KEYS;
                    Map<String, String> processParams = ProcessParamCache.getProcessParams(
                            processId, processKeys);
                            // Each non-null cached value overwrites the event's own entry, e.g. a
                            // cached bot_type replaces a bot_type already in the event.
                            for (Map.Entry<String, String> entry : processParams.entrySet()) {
                                String value = entry.getValue();
                                if (value != null) {
                                    finalParams.put(entry.getKey(), value);
                                }
                            }
                }
                paramsCopy = finalParams;
            } catch (Exception e) {
                // on failure the original params are reported
            }
            // Runs whether or not enrichment succeeded, with either the enriched copy or the
            // original params.
            EventTracker.trackText2ImageJson(eventName, paramsCopy);
            return Unit.INSTANCE;
        }
    }
