/*
 * Decides whether the special-activity UI shows for a feed item. Ads never show it; for any other
 * item the answer comes from ISpecActService.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.specact.api.ISpecActService;

public final class SpecActVisibilityChecker {

    /**
     * The params and their item must be non-null, or this throws; the event type is passed to the
     * service unchanged.
     */
    public static final boolean isSpecActShown(VideoItemParams videoItemParams) {
        if (videoItemParams.getAweme().isAd()) {
            return false;
        }
        return ServiceManager.get().getService(ISpecActService.class).shouldShowSpecAct(videoItemParams.getAweme(), videoItemParams.mEventType);
    }
}
