/*
 * Coroutine body that fetches the detail of the config's aweme by its aid from DetailFeedService
 * and returns it, or null when the fetch throws. invoke builds a fresh instance through create,
 * bound to the same config, and runs invokeSuspend on it. The fetch is wrapped in begin and end
 * trace markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.DetailFeedService;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FetchAwemeSuspendFunction extends SuspendLambdaBase implements Function2 {
    public final ContentMaskConfig config;

    public FetchAwemeSuspendFunction(ContentMaskConfig contentMaskConfig, SuspendContinuation<? super FetchAwemeSuspendFunction> continuation) {
        super(2, (SuspendContinuation) continuation);
        config = contentMaskConfig;
    }

    @Override // app.ui.SuspendLambdaBase
    public final SuspendContinuation<Unit> create(Object obj, SuspendContinuation<?> continuation) {
        return (SuspendContinuation<Unit>) (SuspendContinuation) new FetchAwemeSuspendFunction(config, (SuspendContinuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        // create ignores the scope argument; the config is the only state each new instance
        // carries over.
        return ((FetchAwemeSuspendFunction) create(scope, (SuspendContinuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // app.ui.SuspendLambdaBase
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ContentClassificationMaskConfig@bc27.updateAge$1$onFinish$1$aweme$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        Aweme fetchAwemeDetailWithSource = null;
        // Any Throwable, errors included, is swallowed here, so a failed fetch returns null and
        // the end trace marker below still runs.
        try {
            fetchAwemeDetailWithSource = ((DetailFeedService) ServiceManager.get().getService(DetailFeedService.class)).fetchAwemeDetailWithSource(config.aweme.getAid(), "");
        } catch (Throwable unused) {
            // A failed fetch yields no aweme.
        }
        TraceLogger.end("ContentClassificationMaskConfig@bc27.updateAge$1$onFinish$1$aweme$1");
        return fetchAwemeDetailWithSource;
    }
}
