/*
 * Coroutine body for one step of share preparation. It calls the helper's addActionConfig with the
 * share package, request builder and configuration captured at construction. create copies those
 * four captured values into a fresh instance bound to the given continuation. invoke then runs
 * that instance with Unit, and invokeSuspend does the work synchronously without suspending,
 * between trace begin and end markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;
import com.ss.android.ugc.aweme.share.core.protocol.ShareConfiguration;
import com.ss.android.ugc.aweme.share.improve.pkg.AwemeSharePackage;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.SuspendBody;

@DebugMetadata(c = "com.ss.android.ugc.aweme.share.business.AwemeShare$prepareParallel$2$addActionConfigDeferred$1", f = "AwemeShare.kt", l = {}, m = "invokeSuspend")
public final class AddActionConfigContinuation extends SuspendLambda implements Function2 {
    public final AwemeShareHelper2 helper;
    public final ShareConfiguration<BaseSharePackage> configuration;
    public final ShareRequestBuilder3 requestBuilder;
    public final AwemeSharePackage sharePackage;

    // The parameter order differs from the field order; create passes the fields back in this
    // constructor order, so reordering the parameters means updating create too.
    public AddActionConfigContinuation(ShareRequestBuilder3 shareRequestBuilder3, AwemeShareHelper2 awemeShareHelper2, ShareConfiguration shareConfiguration, AwemeSharePackage awemeSharePackage, Continuation continuation) {
        // Arity two matches Function2: the receiver argument and the continuation.
        super(2, continuation);
        this.helper = awemeShareHelper2;
        this.sharePackage = awemeSharePackage;
        this.requestBuilder = shareRequestBuilder3;
        this.configuration = shareConfiguration;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AddActionConfigContinuation(this.requestBuilder, this.helper, this.configuration, this.sharePackage, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendBody) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AwemeShare@413d.prepareParallel$2$addActionConfigDeferred$1");
        // The suspended marker is fetched and discarded; no suspension point follows, so the body
        // always completes in one call.
        IntrinsicsKt__IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if this body is resumed with a failure, so addActionConfig runs only on a
        // successful resume.
        ResultKt.throwOnFailure(obj);
        this.helper.addActionConfig(this.sharePackage, this.requestBuilder, this.configuration);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AwemeShare@413d.prepareParallel$2$addActionConfigDeferred$1");
        return unit;
    }
}
