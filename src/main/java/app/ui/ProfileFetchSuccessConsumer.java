/*
 * Success handler for a profile fetch: inside a trace section it hands the model to
 * ProfileFetchCallback, stores the retry count in the profile metadata and, when the monitor event
 * is enabled, posts a DelayedRunnable carrying the time since START_TIME. Any throwable is
 * rethrown unchanged and skips the trace end.
 */
package app.ui;

import com.bytedance.android.starship.solaria.profile.repository.SolariaProfileModel;
import com.bytedance.pumbaa.utility.method_id.MethodIDManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProfileFetchSuccessConsumer<T> implements ValueConsumer {
    public final Function1<SolariaProfileModel, Unit> onSuccess;

    public ProfileFetchSuccessConsumer(ProfileFetchCallback onSuccess) {
        this.onSuccess = onSuccess;
    }

    @Override
    public final void accept(Object profileModel) {
        TraceLogger.begin("SolariaProfileRepository@75bc.fetchPortraits$disposable$3");
        try {
            // Both recording flags are sampled before the callback runs, and each true flag
            // triggers its own MethodIDManager.flush at the end.
            boolean shouldRecord = MethodIDManager.shouldRecord(196610);

            boolean shouldRecord2 = MethodIDManager.shouldRecord(196610);
            ((Function1) onSuccess).invoke(profileModel);
            // Written after the callback, so it includes every increment RetryCountPredicate made
            // before this success.
            ProfileMetaStore.getMeta().put("retry_count", RetryState.retryCount);
            if (EventReporter.isEnabled("starship_solaria_profile_monitor")) {
                // optLong gives 0 when START_TIME is absent, which leaves elapsed at 0; a start
                // 1500 ms ago gives element 1500.
                long startTime = ProfileMetaStore.getMeta().optLong("START_TIME");
                ElapsedTime elapsedTime = new ElapsedTime();
                if (startTime != 0L) {
                    elapsedTime.element = System.currentTimeMillis() - startTime;
                }
                ViewUtils.postRunnable(
                        MainHandlerProvider.getMainHandler(),
                        new DelayedRunnable(elapsedTime, 85)
                );
            }
            if (shouldRecord2) {
                MethodIDManager.flush();
            }
            if (shouldRecord) {
                MethodIDManager.flush();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
        TraceLogger.end("SolariaProfileRepository@75bc.fetchPortraits$disposable$3");
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
