/*
 * Coroutine body that reads a manifest file and parses it as a JSON object, without suspending. An
 * absent, unreadable, empty or blank file gives null. Text that is not a valid object also gives
 * null, after the parse error is reported and logged. invoke makes a fresh instance through
 * create, carrying the directory and file name over, and runs it.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import org.json.JSONObject;

import coroutines.CoroutineScope;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.ad.preload.AdPreloadManifestFileParser$readJsonFile$2", f = "AdPreloadManifestFileParser.kt", l = {}, m = "invokeSuspend")
public final class ReadJsonObjectFunction extends SuspendLambda implements Function2 {
    public final String dirPath;
    public final String fileName;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AdPreloadManifestFileParser@6d15.readJsonFile$2");
        CoroutineSingletons.getCoroutineSuspended();
        // Rethrows a failure passed in on resume before doing any work.
        ResultUtils.throwOnFailure(obj);
        JSONObject jSONObject = null;
        try {
            String content = PreloadManifestFiles.readFile(this.dirPath, this.fileName);
            // Ends the trace section here as well, because this early return skips the end at the
            // bottom.
            if (content == null || StringsKt.isBlank(content)) {
                TraceLogger.end("AdPreloadManifestFileParser@6d15.readJsonFile$2");
                return null;
            }
            jSONObject = new JSONObject(content);
        } catch (Exception e) {
            // A parse error leaves the object null, so the method still leaves through the single
            // trace end below.
            ErrorReporter.report(e);
            DebugLogger.log("parse preload manifest file failed");
        }
        TraceLogger.end("AdPreloadManifestFileParser@6d15.readJsonFile$2");
        return jSONObject;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CoroutineScope) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Arity 2 matches the (scope, continuation) pair that invoke receives.
    public ReadJsonObjectFunction(String dirPath, String fileName, Continuation<? super ReadJsonObjectFunction> continuation) {
        super(2, (Continuation) continuation);
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ReadJsonObjectFunction(this.dirPath, this.fileName, (Continuation) continuation);
    }
}
