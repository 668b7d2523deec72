/*
 * Decides whether publishing is restricted for an edit model. A text creation, a normal nows
 * publish, a nows shoot model or an active time portal each restrict it, checked in that order.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public final class PublishGuard {

    public static final PublishGuard INSTANCE = new PublishGuard();

    public static final boolean isPublishRestricted(VideoPublishEditModel editModel) {
        if (editModel != null) {
            if (PublishEditHelper3.isTextCreation(editModel)) {
                return true;
            }
            if (PublishEditHelper3.isNowsNormalPublish(editModel)) {
                return true;
            }
            CreativeModel creativeModel = editModel.creativeModel;
            if (creativeModel.nowsShootModel != null) {
                return true;
            }
            if (PublishEditUtils2.isTimePortalActive(creativeModel)) {
                return true;
            }
		}
		// This check also runs for a null model, so a null model is restricted only when local
		// save is allowed.
		if (EditFlowHelper.INSTANCE.isLocalSaveAllowed()) {
			return true;
		}

        return false;
    }
}
