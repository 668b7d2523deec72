/*
 * Error handler for a profile fetch: it reports failure to ProfileFetchCallback with a null model,
 * derives a code and message from the throwable, and posts a ProfileErrorReporter to the main
 * handler when the monitor event is enabled.
 */
package app.ui;

import com.bytedance.android.starship.solaria.profile.repository.SolariaProfileModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProfileFetchErrorConsumer<T> implements ValueConsumer {
    public final Function1<SolariaProfileModel, Unit> onError;

    public ProfileFetchErrorConsumer(ProfileFetchCallback onError) {
        this.onError = onError;
    }

    @Override
    public final void accept(Object error) {
        TraceLogger.begin("SolariaProfileRepository@75bc.fetchPortraits$disposable$4");
        // A non-Throwable argument fails here with ClassCastException, before the callback runs.
        Throwable exception = (Throwable) error;
        onError.invoke(null);

        // Code defaults to -1; an HttpStatusException supplies its status (e.g. 500), otherwise an
        // ErrorCodeProvider supplies its own code.
        int errorCode = -1;
        if (exception instanceof HttpStatusException) {
            errorCode = ((HttpStatusException) exception).getStatusCode();
        } else if (exception instanceof ErrorCodeProvider) {
            errorCode = ((ErrorCodeProvider) exception).getErrorCode();
        }

        String reason = exception.getMessage();
        // A missing message becomes an empty reason, so the reported error_reason is never null.
        if (reason == null) {
            reason = "";
        }

        if (EventReporter.isEnabled("starship_solaria_profile_monitor")) {
            ProfileErrorReporter profileErrorReporter = new ProfileErrorReporter(errorCode, reason);
            ViewUtils.postRunnable(MainHandlerProvider.getMainHandler(), profileErrorReporter);
        }
        TraceLogger.end("SolariaProfileRepository@75bc.fetchPortraits$disposable$4");
    }
}
