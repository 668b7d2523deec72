/*
 * Starts a coroutine on a shared scope backed by the IO dispatcher, handing the route and callback
 * to a SearchEventTrackingLambda block. Any throwable from launching is wrapped as a failure
 * result instead of being rethrown.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

import org.json.JSONObject;

public final class CoroutineLauncher {
    /**
     * Created once at class load and shared by every call, so launched coroutines are not tied to
     * any caller.
     */
    public static final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(CoroutineDispatchers.IO);

    public static final void launchJsonRequest(
            String route,
            final Function1<? super JSONObject, Unit> callback) {
        try {
            // The launch uses no extra context and the default start mode; the returned job is
            // wrapped and not kept.
            Result2.constructor_impl(BuildersKt.launch(
                    scope,
                    EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT,
                    new SearchEventTrackingLambda(route, null, callback)
            ));

            return;
        } catch (final Throwable throwable) {
            Result2.constructor_impl(ResultKt.createFailure(throwable));
            return;
        }

    }
}
