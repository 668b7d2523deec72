/*
 * Stateless publish-progress controller singleton that reads no state.
 */
package app.ui;

import com.ss.android.ugc.aweme.services.video.IAVPublishService;

public final class NoHidePublishProgressController implements IAVPublishService.PublishProgressController {

    public static final NoHidePublishProgressController INSTANCE = new NoHidePublishProgressController();

    @Override
    public final boolean initHide() {
        // Constant answer: initHide returns false on every call.
        return false;
    }
}
