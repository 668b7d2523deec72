/*
 * Consumer run on profile pause. Given a TpcConsentState, it tells the consent service the page
 * paused only when the state is active and ActivityTracker.isLoggingDisabled is set. The work runs
 * inside a trace section.
 */
package app.ui;

public final class MyProfilePauseListener<T>
        implements Consumer2 {

    public static final MyProfilePauseListener INSTANCE = new MyProfilePauseListener<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("I18nMyProfileFragment@e77a.onPause$2");
        // The cast throws a ClassCastException if anything other than a TpcConsentState is passed
        // in.
        TpcConsentState tpcConsentState = (TpcConsentState) obj;
        if (tpcConsentState.active && ActivityTracker.isLoggingDisabled) {
            tpcConsentState.service.onPagePause();
        }
        TraceLogger.end("I18nMyProfileFragment@e77a.onPause$2");
    }
}
