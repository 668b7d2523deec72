/*
 * Wraps one of two deferred tasks, picked by the constructor's integer. Tag 0 writes the pair
 * (secondArg, extraArg) into the JSON of every tracker entry whose key equals firstArg. Tag 1
 * passes firstArg, secondArg and a String[] taken from extraArg to a video engine's
 * setDirectUrlUseDataLoader, with 0L as the first argument. The type of extraArg therefore depends
 * on the tag.
 */
package Y;

import X.AsyncVideoEngine;
import X.ExceptionFilter;
import X.PlayerCore3;
import X.TraceLogger;
import X.TrackerDataHolder;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.ml.feature.SmartDataTrackerServiceImpl;

import org.json.JSONObject;

public class ARunnableS6S2200000_23 implements Runnable {
    // Selects which task run() performs.
    public final int switchTag;
    public Object target;
    public String firstArg;
    public String secondArg;
    /**
     * Value for tag 0 and the URL array for tag 1; for tag 1, anything other than a String[] fails
     * the cast.
     */
    public Object extraArg;

    public ARunnableS6S2200000_23(Object obj, String str, String str2, Object obj2, int i) {
        this.switchTag = i;
        this.target = obj;
        this.firstArg = str;
        this.secondArg = str2;
        this.extraArg = obj2;
    }

    public static final void runPutExtData(ARunnableS6S2200000_23 runnable) {
        try {
            TraceLogger.begin("SmartDataTrackerServiceImpl@68d5.putExtData$1");
            try {
                for (SmartDataTrackerServiceImpl.TrackerMonitorData data : ((TrackerDataHolder) runnable.target).trackerDataList) {
                    String trackKey = runnable.firstArg;
                    // A null firstArg matches no entry, so nothing is written.
                    if (trackKey != null && TextUtils.equals(data.key, trackKey)) {
                        JSONObject jsonData = data.jsonData;
                        // Entries with no JSON object are skipped rather than given a new one.
                        if (jsonData != null) {
                            jsonData.put(runnable.secondArg, runnable.extraArg);
                        }
                    }
                }
            } catch (Throwable e) {
                // A JSONException from put lands here too; if the filter keeps it, the outer catch
                // rethrows it.
                if (!ExceptionFilter.shouldSwallow(e)) {
                    throw e;
                }
            }
            TraceLogger.end("SmartDataTrackerServiceImpl@68d5.putExtData$1");
        } catch (Throwable thrown) {
            // Lets a checked throwable leave a method that declares none, with its type unchanged.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Unlike putExtData there is no catch, so a throwing call propagates and the trace end is
     * never reached.
     */
    public static final void runSetDirectUrlUseDataLoader(ARunnableS6S2200000_23 runnable) {
        PlayerCore3 engine = (AsyncVideoEngine) runnable.target;
        String[] urls = (String[]) runnable.extraArg;
        String first = runnable.firstArg;
        String second = runnable.secondArg;
        TraceLogger.begin("TTVideoEngineAsyncImpl@8424.setDirectUrlUseDataLoader$1L");
        engine.setDirectUrlUseDataLoader(0L, first, second, urls);
        TraceLogger.end("TTVideoEngineAsyncImpl@8424.setDirectUrlUseDataLoader$1L");
    }

    @Override
    public final void run() {
        // Tags other than 0 and 1 do nothing.
        switch (this.switchTag) {
            case 0:
                runPutExtData(this);
                return;
            case 1:
                runSetDirectUrlUseDataLoader(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return switchTag + "_" + super.toString();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is; the
        // RuntimeException return type only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
