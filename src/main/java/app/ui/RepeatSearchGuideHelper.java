/*
 * Decides whether to show the repeat-search guide for a photo search result fragment. The user
 * must be logged in, the view model's entrance config must enable the guide, and no positive show
 * time may be stored yet. Returns true only when it showed the guide.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.search.vision.PhotoSearchBaseVM;
import com.ss.android.ugc.aweme.ecommerce.search.vision.entrance.PhotoSearchEntranceConfig;
import com.ss.android.ugc.aweme.ecommerce.search.vision.result.PhotoSearchSingleDetectionFragment;

public final class RepeatSearchGuideHelper {
    public static boolean showRepeatSearchGuide(PhotoSearchSingleDetectionFragment fragment) {
        boolean isLoggedIn = ((AccountUserServiceImpl) ServiceLocator31.getService()).isLogin();
        boolean shown = false;
        if (isLoggedIn) {
            PhotoSearchBaseVM vm = fragment.viewModel;
            if (vm != null) {
                PhotoSearchEntranceConfig config = vm.entranceConfig;
                if (config != null && config.enableRepeatSearchGuide) {
                    PhotoSearchCache.INSTANCE.getClass();
                    // The guide is shown only once
                    if (PhotoSearchCache.getPreloadRepo().getLong("last_show_repeat_search_guide_time", -1L) <= 0L) {
                        // The current time is stored before the guide is shown, so a later call
                        // reads a positive value and returns false. An absent key reads as -1.
                        PhotoSearchCache.getPreloadRepo().storeLong("last_show_repeat_search_guide_time", System.currentTimeMillis());
                        RepeatSearchGuideHelper2.showRepeatSearchGuide(fragment, fragment.viewModel);
                        shown = true;
                    }
                }
            }
        }
        return shown;
    }
}
