/*
 * Computes the profile feed tab variant as a boxed Integer and returns 0 unless every check
 * passes. The bottom-tab experiment must not be 1, and the tab config must exist with its top
 * tabs, bottom tab keys and entrance key complete. The friend tab must also be enabled or typed,
 * and the context must not be adapted. Only then is feed_tab_platform_enable_for_profile read from
 * settings, with 0 as the default.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.friendstab.service.FriendsFeedServiceImpl;
import com.ss.android.ugc.aweme.homepage.IFriendTabExpApi;
import com.ss.android.ugc.aweme.homepage.api.msadapt.IMSAdaptionService;

import kotlin.jvm.functions.Function0;

public final class ProfileFeedTabVariant extends LambdaBase implements Function0 {

    @Override
    public final Object invoke() {
        int effectiveVariant;
        BottomTabExperiment.INSTANCE.getClass();

        // Variant 1 of BottomTabExperiment excludes this one. MallTabGate shows its tab only when
        // this function returns 1.
        boolean groupVariant = ((Number) BottomTabExperiment.valueLazy.getValue()).intValue() == 1;
        if (groupVariant) {
            effectiveVariant = 0;

        } else if (MainTabManager.getTabConfig() != null
                && !MainTabManager.hasEmptyTopTabs()
                && !MainTabManager.hasMissingBottomTabKey()
                && !MainTabManager.isEntranceKeyMissing()) {

            MallTabGate.INSTANCE.getClass();
            IFriendTabExpApi api = FriendsFeedServiceImpl.getApi();
            // A friend tab type other than -1 counts even when the tab is not enabled.
            if (api.isFriendTabEnabled() || api.getFriendTabType() != -1) {

                IMSAdaptionService msAdaptionService = ServiceManager.get().getService(IMSAdaptionService.class);
                AppContextHolder20.INSTANCE.getClass();
                if (msAdaptionService.isAdapted(AppContextHolder20.getContext())) {
                    effectiveVariant = 0;
                } else {
                    effectiveVariant = SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "feed_tab_platform_enable_for_profile", true);
                }
            } else {
                effectiveVariant = 0;
            }
        } else {
            effectiveVariant = 0;
        }
        return Integer.valueOf(effectiveVariant);
    }

    public ProfileFeedTabVariant() {
        super(0);
    }
}
