/*
 * Runnable that fills the profile's cachedProfileModel from RetryState.modelLazy inside a trace
 * section, routing any throwable through ExceptionFilter.
 */
package app.ui;

import com.bytedance.android.starship.solaria.profile.StarshipSolariaProfile;
import com.bytedance.android.starship.solaria.profile.repository.SolariaProfileModel;

public final class ProfileModelLoader implements Runnable {
    public final StarshipSolariaProfile profile;

    public ProfileModelLoader(StarshipSolariaProfile profile) {
        this.profile = profile;
    }

    @Override
    public final void run() {
        TraceLogger.begin("StarshipSolariaProfile@cc7d.<init>$1");
        try {
            StarshipSolariaProfile profile = this.profile;
            RetryState.INSTANCE.getClass();
            // The lazy's value is cast to SolariaProfileModel; another type throws
            // ClassCastException, which then reaches the filter below.
            profile.cachedProfileModel = (SolariaProfileModel) RetryState.modelLazy.getValue();
        } catch (Throwable throwable) {
            // Swallowed when reportIfNeeded returns true; otherwise the throwable propagates and
            // the trace end is skipped.
            if (!ExceptionFilter.reportIfNeeded(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("StarshipSolariaProfile@cc7d.<init>$1");
    }
}
