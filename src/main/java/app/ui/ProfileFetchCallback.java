/*
 * Completion callback for a profile fetch, given the model by ProfileFetchSuccessConsumer and null
 * by ProfileFetchErrorConsumer. It clears the profile's pending request and stores the model; for
 * a non-null model it posts listener notification to the background handler, a usage report when
 * the monitor flag is true, and a stats runnable to the main handler.
 */
package app.ui;

import com.bytedance.android.starship.solaria.profile.StarshipSolariaProfile;
import com.bytedance.android.starship.solaria.profile.repository.SolariaProfileModel;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProfileFetchCallback extends LambdaBase implements Function1<SolariaProfileModel, Unit> {

    public final StarshipSolariaProfile profile;

    public ProfileFetchCallback(StarshipSolariaProfile profile) {
        super(1);
        this.profile = profile;
    }

    @Override
    public Unit invoke(SolariaProfileModel model) {
        StarshipSolariaProfile solariaProfile = this.profile;

        // Both fields are overwritten on every call, so a failure (null model) also discards any
        // earlier profileModel.
        solariaProfile.pendingRequest = null;
        solariaProfile.profileModel = model;

        if (model != null) {
            ViewUtils.postRunnable(MainHandlerProvider.getBackgroundHandler(), new ProfileCallbackNotifier(solariaProfile));
            if ((Boolean) ProfileUsageState.monitorDisabled.getValue()) {
                ViewUtils.postRunnable(MainHandlerProvider.getMainHandler(), UsageReportRunnable.INSTANCE);
            }
            Map<String, String> profileDataMap = model.getProfileDataMap();
            // A null data map counts as zero tags; a map with three entries gives tagsCount 3.
            int tagsCount = profileDataMap != null ? profileDataMap.size() : 0;
            Boolean newStruck = model.isNewStruck$solaria_release();

            ViewUtils.postRunnable(MainHandlerProvider.getMainHandler(), new ProfileStatsRunnable(newStruck, tagsCount));
        }
        return Unit.INSTANCE;
    }
}
