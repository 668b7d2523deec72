package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class CoroutineLauncher {
    /**
     * One shared IO-dispatched scope for every request launched here.
     */
    public static final ScopeHolder scope = CoroutineScopeFactory2.create(CoroutineDispatchers.IO);

    public static final void launchJsonRequest(
            String route,
            final Function1<? super JSONObject, Unit> callback) {
        // A failure while starting the launch is wrapped and then dropped, so the caller never
        // sees an error.
        try {
            Result2.constructor_impl(CoroutineLauncher4.launch(
                    scope,
                    null,
                    null,
                    new SearchEventTrackingLambda(route, null, callback),
                    3
            ));

            return;
        } catch (final Throwable throwable) {
            Result2.constructor_impl(new ResultFailure(throwable));
            return;
        }

    }
}
