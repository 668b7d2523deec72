/*
 * Runs one of two background jobs on three loosely typed fields. Job 0 posts a payload through
 * ExecutorHolder7 with a response callback. Job 1 removes one key from a SharedPreferences
 * instance obtained from CacheStore. Each wrapper brackets its job with TraceLogger begin/end and
 * swallows throwables that ExceptionFilter reports as handled.
 */
package Y;

import X.CacheStore;
import X.ExceptionFilter;
import X.ExecutorHolder7;
import X.ResponseCallback;
import X.TraceLogger;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;

public class ARunnableS2S2100000_4 implements Runnable {

    /**
     * object must be a ResponseCallback for task 0 and a Context for task 1. str and str2 are
     * stored as target and payload.
     */
    public ARunnableS2S2100000_4(Object object, String str, String str2, int i) {
        this.taskType = i;
        this.callback = object;
        this.target = str;
        this.payload = str2;
    }

    // Selects which run$N body runs.
    public final int taskType;
    /**
     * Holds a ResponseCallback for task 0 and a Context for task 1.
     */
    public Object callback;
    /**
     * Passed as the first argument to postRequest for task 0, and as the name argument to
     * CacheStore.getPrefs for task 1.
     */
    public String target;
    public String payload;

    public static final void run$0(ARunnableS2S2100000_4 runnable) {
        TraceLogger.begin("HttpUtils@e291.doPostRequest$1");
        try {
            try {
                // An IOException does not escape. It is reported to the callback as onError with
                // code 0 and the exception's toString() text.
                ExecutorHolder7.postRequest((String) runnable.target, (String) runnable.payload, (ResponseCallback) runnable.callback);
            } catch (IOException iOException) {
                ((ResponseCallback) runnable.callback).onError(0, iOException.toString());
            }
        } catch (Throwable throwable) {
            if (!ExceptionFilter.isHandled(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("HttpUtils@e291.doPostRequest$1");
    }

    public static final void run$1(ARunnableS2S2100000_4 runnable) {
        TraceLogger.begin("CacheRepository@34a7.removeKey$1");
        try {
            SharedPreferences.Editor editor = CacheStore.getPrefs((Context) runnable.callback, (String) runnable.target).edit();
            // apply() writes asynchronously and returns at once. Removing a key that is not
            // present leaves the preferences unchanged.
            editor.remove((String) runnable.payload).apply();
        } catch (Throwable throwable) {
            if (!ExceptionFilter.isHandled(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("CacheRepository@34a7.removeKey$1");
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                run$0(this);
                break;
            case 1:
                run$1(this);
                break;
            default:
                break;
        }
    }

    @Override
    public String toString() {
        return this.taskType + "_" + super.toString();
    }
}
