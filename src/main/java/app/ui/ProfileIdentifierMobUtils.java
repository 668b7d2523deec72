/*
 * Fire-and-forget helpers: each call creates a new coroutine scope on the shared dispatcher and
 * launches one task. One task sends a prebuilt parameter set under an event name, and the other
 * reports a request result.
 */
package app.ui;

public final class ProfileIdentifierMobUtils {

    public static final int DEFAULT_FLAG = 0;

    public static void trackEvent(ParamsBuilder builder, String str) {
        ScopeHolder scopeFactory =
                CoroutineScopeFactory2.create(CoroutineDispatchers.dispatcher);
        CoroutineLauncher6.launch(scopeFactory, null, null,
                new ProfileIdentifierTrackTask(str, builder, null),
                3);
    }

    public static void reportRequestResult(int i, String str, String str2, long j, String str3) {
        ScopeHolder scopeFactory =
                CoroutineScopeFactory2.create(CoroutineDispatchers.dispatcher);
        // The arguments are reordered for the report's constructor, which takes the duration and
        // status code first.
        CoroutineLauncher6.launch(scopeFactory, null, null,
                new ProfileIdentifierRequestReport(j, i, str, str2, str3, null),
                3);
    }
}
