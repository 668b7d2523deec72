/*
 * Hands a captured Aweme to IAwemeService.cutSameHelper, with the service resolved from
 * ServiceManager when the body runs. Its behaviour matches ECMixFeedAwemeCacheTask; only the
 * TraceSection labels differ. invoke goes through create to get a new instance holding the same
 * Aweme, then resumes it with Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.ug.mixfeed.utils.ECMixFeedUtils$cacheAweme$1$1", f = "ECMixFeedUtils.kt", l = {}, m = "invokeSuspend")
public final class ECMixFeedUtilsAwemeCacheTask extends SuspendLambda implements Function2 {
    public final Aweme $aweme;

    public ECMixFeedUtilsAwemeCacheTask(Aweme aweme, Continuation<? super ECMixFeedUtilsAwemeCacheTask> continuation) {
        super(2, (Continuation) continuation);
        this.$aweme = aweme;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("ECMixFeedUtils@c15.cacheAweme$1$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // A failed resume value is rethrown here, before the service is looked up.
        ResultUtils.throwOnFailure(obj);
        ServiceManager.get().getService(IAwemeService.class).cutSameHelper(this.$aweme);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("ECMixFeedUtils@c15.cacheAweme$1$1");
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each call to create yields a new task, and the Aweme field is final, so later launches
        // never change the Aweme an instance captured.
        Continuation eCMixFeedUtilsAwemeCacheTask = new ECMixFeedUtilsAwemeCacheTask(this.$aweme, (Continuation) continuation);
        return (Continuation<Unit>) eCMixFeedUtilsAwemeCacheTask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ECMixFeedUtilsAwemeCacheTask) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
