/*
 * Passes one captured Aweme to the cutSameHelper method of the IAwemeService found through
 * ServiceManager, as a suspend lambda. invoke calls create to make a fresh instance that carries
 * the Aweme and the new continuation. It then runs invokeSuspend with Unit, which returns Unit
 * without suspending.
 */
package app.ui;

import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.ug.mixfeed.starter.ECMixFeedStarter$cacheAweme$1$1", f = "ECMixFeedStarter.kt", l = {}, m = "invokeSuspend")
public final class ECMixFeedAwemeCacheTask extends SuspendLambda implements Function2 {
    public final Aweme $aweme;

    // The Aweme is stored as given. Arity 2 matches the receiver-and-continuation pair that invoke
    // accepts.
    public ECMixFeedAwemeCacheTask(Aweme aweme, Continuation<? super ECMixFeedAwemeCacheTask> continuation) {
        super(2, (Continuation) continuation);
        this.$aweme = aweme;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("ECMixFeedStarter@5602.cacheAweme$1$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        // The service is looked up each time the body runs rather than held in a field.
        ServiceManager.get().getService(IAwemeService.class).cutSameHelper(this.$aweme);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("ECMixFeedStarter@5602.cacheAweme$1$1");
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Continuation eCMixFeedAwemeCacheTask = new ECMixFeedAwemeCacheTask(this.$aweme, (Continuation) continuation);
        return (Continuation<Unit>) eCMixFeedAwemeCacheTask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ECMixFeedAwemeCacheTask) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
