/*
 * Coroutine body launched from the PGC subscription main activity assem's creation that fills the
 * assem's hot-swap registry: three handlers (PaywallController, PaywallCacheManager,
 * SubOnlyPaywallRepository) and then three strategies (SovHotSwapStrategy, SopHotSwapStrategy,
 * SovHotswapFeature). It runs to completion without suspending and returns Unit. create binds a
 * new instance to the same assem, and invoke runs that instance at once.
 */
package app.ui;

import com.ss.android.ugc.aweme.subscription.mainactivityassem.PGCSubsMainActivityAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.subscription.mainactivityassem.PGCSubsMainActivityAssem$onCreate$1", f = "PGCSubsMainActivityAssem.kt", l = {}, m = "invokeSuspend")
public final class PgcSubsMainActivityInitializer extends SuspendLambda implements Function2 {
    public final PGCSubsMainActivityAssem assem;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("PGCSubsMainActivityAssem@5293.onCreate$1");
        CoroutineSingletons.getCOROUTINE_SUSPENDED();
        // A failed resumption result is rethrown before any registration, so in that case nothing
        // is registered.
        ResultUtils.throwOnFailure(result);
        // Each call reads the registry from the assem again and registers a newly built instance,
        // so every run of this body builds and registers new objects in this fixed order.
        this.assem.getHotSwapRegistry().registerHandler(new PaywallController());
        this.assem.getHotSwapRegistry().registerHandler(new PaywallCacheManager());
        this.assem.getHotSwapRegistry().registerHandler(new SubOnlyPaywallRepository());
        // The Sov and Sop strategies wrap their live service lookup in LazyFactory2.lazy instead
        // of calling it in their constructors.
        this.assem.getHotSwapRegistry().registerStrategy(new SovHotSwapStrategy());
        this.assem.getHotSwapRegistry().registerStrategy(new SopHotSwapStrategy());
        this.assem.getHotSwapRegistry().registerStrategy(new SovHotswapFeature());
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PGCSubsMainActivityAssem@5293.onCreate$1");
        return unit;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Each invoke creates a new instance through create and runs its body immediately with
        // Unit as the resumption result.
        return ((PgcSubsMainActivityInitializer) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public PgcSubsMainActivityInitializer(PGCSubsMainActivityAssem pgcSubsMainActivityAssem, Continuation<? super PgcSubsMainActivityInitializer> completion) {
        super(2, (Continuation) completion);
        this.assem = pgcSubsMainActivityAssem;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new PgcSubsMainActivityInitializer(this.assem, (Continuation) completion);
    }
}
