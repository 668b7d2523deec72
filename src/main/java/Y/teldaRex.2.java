/*
 * A Callable whose two Object fields, int label and message mean different things depending on the
 * id. Id 0 loads a Lottie composition from a raw resource through LottiePreloader, using a weakly
 * held context with a strong fallback. Ids 1 and 2 pass all fields to RawCompositionLoader.load,
 * and id 2 turns any Throwable into a LottieFailure.
 */
package Y;

import X.LottieComposition2;
import X.LottieFailure;
import X.LottiePreloader;
import X.LottieResult2;
import X.EventContext5;
import X.RawCompositionLoader;
import X.TraceLogger;

import android.content.Context;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

public class teldaRex implements Callable {
    /**
     * For id 0, primary must be a WeakReference to a Context and secondary a Context. For ids 1
     * and 2, they must be a Context and an EventContext5. Other types fail with ClassCastException
     * when called.
     */
    public Object primary;
    public Object secondary;
    /**
     * For id 0 this is the raw resource id; for ids 1 and 2 it is the last argument to load.
     */
    public int label;
    /**
     * For id 0 this is the cache key passed to fromRawRes.
     */
    public String message;
    public final int $id$;

    public teldaRex(String message, Object primary, Object secondary, int label, int id) {
        this.$id$ = id;
        this.message = message;
        this.primary = primary;
        this.secondary = secondary;
        this.label = label;
    }

    public static final Object call$0(teldaRex task) {
        Reference contextRef = (WeakReference) task.primary;
        Context fallbackContext = (Context) task.secondary;
        int rawRes = task.label;
        String cacheKey = task.message;
        TraceLogger.begin("LottieCompositionFactory@f22f.fromRawRes$1L");
        // Prefer the weakly held context, fall back to the strong one once it is gone
        Context context = (Context) contextRef.get();
        // If the weakly held context has been collected, get() returns null and the fallback
        // context is used.
        LottieResult2<LottieComposition2> result = LottiePreloader.fromRawRes(context != null ? context : fallbackContext, rawRes, cacheKey);
        TraceLogger.end("LottieCompositionFactory@f22f.fromRawRes$1L");
        return result;
    }

    public static final Object call$1(teldaRex task) {
        return RawCompositionLoader.load(task.message, (Context) task.primary, (EventContext5) task.secondary, task.label);
    }

    /**
     * Unlike call$1, which lets exceptions propagate, this catches every Throwable, errors
     * included, and returns new LottieFailure(-3).
     */
    public static final Object call$2(teldaRex task) {
        try {
            return RawCompositionLoader.load(task.message, (Context) task.primary, (EventContext5) task.secondary, task.label);
        } catch (Throwable e) {
            return new LottieFailure(-3);
        }
    }

    @Override
    public final Object call() {
        int id = this.$id$;
        Object result = null;
        // Unknown ids return the initial null.
        switch (id) {
            case 0:
                result = call$0(this);
                break;
            case 1:
                result = call$1(this);
                break;
            case 2:
                result = call$2(this);
                break;
            default:
        }

        return result;
    }
}
