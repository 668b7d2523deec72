/*
 * Coroutine body that warms up a page for url: it initialises PiaOptHolder, builds a SparkContext
 * from url, gets its schema params, and hands them with the context to the task factory cached
 * under 1003 when both exist. Throwables inside that work are captured as a failure result and not
 * rethrown, so the body returns Unit. scheme is only carried into copies made by create.
 */
package app.ui;

import android.net.Uri;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.lynx.spark.schema.model.SparkSchemaParam;

import coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.u;

@DebugMetadata(c = "com.ss.android.ugc.incentive.crossplatform.PiaOptManager$warmup$1", f = "PiaOptManager.kt", l = {}, m = "invokeSuspend")
public final class PiaWarmupCoroutine extends SuspendLambda implements Function2 {
    public final String scheme;
    public final String url;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PiaOptManager@78fe.warmup$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        String str = this.url;
        Object obj2;
        try {
            PiaOptHolder.INSTANCE.ensureInit();
            SparkContext sparkContext;
            // When u.LJJIII(str, "https", false) holds, url is set as the url query parameter of a
            // //webview/ path; otherwise the raw url goes to the context unchanged.
            if (u.LJJIII(str, "https", false)) {
                Uri.Builder builder = new Uri.Builder();
                builder.path("//webview/");
                builder.appendQueryParameter("url", str);
                String uri = builder.build().toString();
                sparkContext = new SparkContext();
                sparkContext.LJJLIIIJL(uri);
            } else {
                sparkContext = new SparkContext();
                sparkContext.LJJLIIIJL(str);
            }
            // LJJIZ(-1) may return null; a null here, or no factory cached under 1003, leaves the
            // result null without dispatching.
            SparkSchemaParam schemaParam = sparkContext.LJJIZ(-1);
            INCPiaWebXHomeTaskFactory taskFactory;
            if (schemaParam != null && (taskFactory = (INCPiaWebXHomeTaskFactory) IncentiveManagerHolder.INSTANCE.getCachedTask(1003)) != null) {
                obj2 = taskFactory.dispatchSpark(schemaParam, sparkContext);
            } else {
                obj2 = null;
            }
            Result2.constructorImpl(obj2);
        } catch (Throwable th) {
            obj2 = new ResultFailure(th);
            Result2.constructorImpl(obj2);
        }
        // The failure is only inspected, never rethrown, so errors from init or dispatch stay
        // inside this body.
        Result2.exceptionOrNullImpl(obj2);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PiaOptManager@78fe.warmup$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh copy through create and runs it straight away with Unit.
        return ((CoroutineScope) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public PiaWarmupCoroutine(String str, String str2, Continuation<? super PiaWarmupCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.scheme = str;
        this.url = str2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PiaWarmupCoroutine(this.scheme, this.url, (Continuation) continuation);
    }
}
