/*
 * A coroutine body that opens a route built from a schema string, using the route context taken
 * from the stored activity. invoke calls create to get a fresh instance bound to the given
 * completion and runs its invokeSuspend with Unit. create copies the activity and schema into that
 * instance. invokeSuspend rethrows a failed resume value, opens the route once, and returns Unit
 * inside a trace section.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.router.SmartRouter;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;


@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.ug.outofapp.seo.manager.EcUgRedirectSEOSchemaManager$handleRedirectShopSchema$2$1", f = "EcUgRedirectSEOSchemaManager.kt", l = {}, m = "invokeSuspend")
public final class RedirectShopSchemaContinuation extends SuspendLambda implements Function2 {
    public final Activity $activity;
    public final String $schema;

    // Arity 2 matches Function2. The completion is the continuation that receives this body's
    // result.
    public RedirectShopSchemaContinuation(Activity activity, String schema, Continuation<? super RedirectShopSchemaContinuation> completion) {
        super(2, (Continuation) completion);
        this.$activity = activity;
        this.$schema = schema;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("EcUgRedirectSEOSchemaManager@ea12.handleRedirectShopSchema$2$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume value is rethrown here, so the route is opened only after a successful
        // resume.
        ResultKt.throwOnFailure(result);
        Activity activity = this.$activity;
        SmartRouter.buildRoute(UriUtils.getRouteContext(activity), this.$schema).open();
        Unit unit = Unit.INSTANCE;
        TraceSection.end("EcUgRedirectSEOSchemaManager@ea12.handleRedirectShopSchema$2$1");
        return unit;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object completion) {
        // create ignores the first argument, so only the completion and the two captured fields
        // shape the new run.
        return ((RedirectShopSchemaContinuation) create(obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation) new RedirectShopSchemaContinuation(this.$activity, this.$schema, (Continuation) completion);
    }
}
