/*
 * Starts a fire-and-forget coroutine on a shared IO-backed scope that runs a tracking lambda built
 * from the given string and JSONObject callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class JsonRequestLauncher {
    public static final ScopeHolder scope = CoroutineScopeFactory2.create(CoroutineDispatchers.IO);

    public final static void launchJsonRequest(String str, Function1<? super JSONObject, Unit> function1) {
        try {
            // The launch result is wrapped and dropped, and a throwable from launching is caught
            // into a failure result, so callers never see an exception.
            Result2.constructor_impl(CoroutineLauncher6.launch(scope, null, null, new MobEventTrackingLambda(str, null, function1), 3));
        } catch (Throwable th) {
            Result2.constructor_impl(new ResultFailure(th));
        }
    }

}
