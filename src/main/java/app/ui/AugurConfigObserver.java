/*
 * Turns config-requester callbacks into JSON log records sent through AVLog, but only while
 * DebugLog3 reports logging enabled. The cached and runtime callbacks build the same five keys and
 * differ only in the api name they record.
 */
package app.ui;

import com.ss.lyrax.LyraxErrorCode;
import com.ss.lyrax.augur.AugurConfigRequesterObserver;
import com.ss.ttlivestreamer.core.utils.AVLog;

import org.json.JSONException;
import org.json.JSONObject;

public final class AugurConfigObserver implements AugurConfigRequesterObserver {
    @Override
    public void onCachedConfigReceived(String tag, LyraxErrorCode errorCode, int requestId, int duration) {
        if (DebugLog3.isEnabled()) {
            try {
                JSONObject log = new JSONObject();
                log.put("api", "onCachedConfigReceived");
                log.put("error_code", errorCode);
                // The third callback argument is recorded under the timestamp key and the fourth
                // under get_config_duraion_ms, so readers of these records must use those exact
                // key names.
                log.put("timestamp", requestId);
                log.put("get_config_duraion_ms", duration);
                log.put("message", tag);
                String toStringSafe = ViewUtils5.toStringSafe(log);
                AVLog.logKibana(5, "AugurConfigRequester", toStringSafe, null);
            } catch (JSONException e) {
                // A JSONException replaces the whole record with a fixed message at the same
                // level, so one bad field never drops the report entirely.
                AVLog.logKibana(5, "AugurConfigRequester", "json parse error", null);
            }
        }
    }

    @Override
    public void onRuntimeConfigReceived(String tag, LyraxErrorCode errorCode, int requestId, int duration) {
        if (DebugLog3.isEnabled()) {
            try {
                JSONObject log = new JSONObject();
                log.put("api", "onRuntimeConfigReceived");
                log.put("error_code", errorCode);
                log.put("timestamp", requestId);
                log.put("get_config_duraion_ms", duration);
                log.put("message", tag);
                String toStringSafe = ViewUtils5.toStringSafe(log);
                AVLog.logKibana(5, "AugurConfigRequester", toStringSafe, null);
            } catch (JSONException e) {
                AVLog.logKibana(5, "AugurConfigRequester", "json parse error", null);
            }
        }
    }
}
