/*
 * Suspend lambda that warms GeckoMemCache from a directory, using the keys of a JSON object as
 * file names. If dirPath is not a directory it returns Unit at once. Otherwise it iterates the
 * keys, skipping null keys and those for which a0.LJJJ returns true, and loads each named file
 * that exists under the directory into the cache, keyed by the file name. OutOfMemoryError and
 * Exception failures are reported inside loadParsedBytes rather than thrown.
 */
package app.ui;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.a0;

import org.json.JSONObject;

import coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ad.preload.GeckoMemResourceManager$parseGeckoFiles$2", f = "GeckoMemResourceManager.kt", l = {}, m = "invokeSuspend")
public final class ParseGeckoFilesLambda extends SuspendLambda implements Function2 {
    public final String $dirPath;
    // Only the keys are read; the values of the JSON object are ignored.
    public final JSONObject $json;

    public ParseGeckoFilesLambda(String str, Continuation continuation, JSONObject jSONObject) {
        super(2, continuation);
        this.$dirPath = str;
        this.$json = jSONObject;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ParseGeckoFilesLambda(this.$dirPath, completion, this.$json);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((CoroutineScope) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("GeckoMemResourceManager@3b1f.parseGeckoFiles$2");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure($result);
        if (!new LocalFile(this.$dirPath).isDirectory()) {
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("GeckoMemResourceManager@3b1f.parseGeckoFiles$2");
            return unit;
        }
        Iterator<String> itKeys = this.$json.keys();
        while (itKeys.hasNext()) {
            String key = itKeys.next();
            if (key != null && !a0.LJJJ(key)) {
                LocalFile targetFile = new LocalFile(this.$dirPath, key);
                if (targetFile.exists()) {
                    // The returned bytes are discarded, so the call only fills the cache, under
                    // the bare file name rather than the full path.
                    GeckoMemCache.loadParsedBytes(targetFile, targetFile.getName());
                }
            }
        }
        Unit unit2 = Unit.INSTANCE;
        TraceLogger.end("GeckoMemResourceManager@3b1f.parseGeckoFiles$2");
        return unit2;
    }
}
