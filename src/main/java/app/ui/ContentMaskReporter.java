/*
 * Reports a content-classification mask event through EventLogger when report() is called. The
 * event carries the entry source, the item id, a numeric scenario and the aweme type, all taken
 * from the shared ContentMaskConfig; dismiss() does nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.IAccountUserService;
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;
import com.ss.android.ugc.aweme.feed.model.MaskExtraModule;
import com.ss.android.ugc.aweme.feed.model.VideoMaskInfo;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.Pair;

public final class ContentMaskReporter implements EventTracker {
    public final ContentMaskConfig config;

    public ContentMaskReporter(ContentMaskConfig contentMaskConfig) {
        config = contentMaskConfig;
    }

    @Override // app.ui.EventTracker
    public final void dismiss() {
    }

    @Override // app.ui.EventTracker
    public final void report() {
        // The scenario is chosen in order: 1 when logged out, 2 when the protection service
        // reports restricted, 4 when the mask's birthday-edit module has non-empty button text,
        // else 3 (no mask info, no module, or null or empty text). Example: a logged-in,
        // unrestricted user whose mask has button text gives "4".
        int i;
        if (!((IAccountUserService) ServiceManager.get().getService(IAccountUserService.class)).isLogin()) {
            i = 1;
        } else if (!ComplianceServiceProvider.getProtectionService().isRestricted()) {
            VideoMaskInfo videoMaskInfo = this.config.aweme.getContentClassificationMaskInfo();
            if (videoMaskInfo != null) {
                MaskExtraModule maskExtraModule = videoMaskInfo.getBirthdayEditModule();
                String btnText = maskExtraModule != null ? maskExtraModule.getBtnText() : null;
                i = (btnText == null || btnText.length() == 0) ? 3 : 4;
            } else {
                i = 3;
            }
        } else {
            i = 2;
        }
        String str = "";
        MaskEntryParams maskEntryParams = this.config.maskEntryParams;
        String enterFrom;
        // A missing params object and a null enterFrom both fall back to an empty string, as a
        // null aid does below, so none of the four logged values is null.
        if (maskEntryParams == null || (enterFrom = maskEntryParams.enterFrom) == null) {
            enterFrom = "";
        }
        String aid = this.config.aweme.getAid();
        EventLogger.trackEventAll("content_classification_mask_layer", MapUtils.mapOfPairs(new Pair[]{new Pair<>("enter_from", enterFrom), new Pair<>("item_id", aid != null ? aid : str), new Pair<>("scenario", String.valueOf(i)), new Pair<>("aweme_type", String.valueOf(this.config.aweme.getAwemeType()))}));
    }
}
