/*
 * Stateless singleton used as a publish progress controller; its one override, initHide, returns
 * false.
 */
package app.ui;

import com.ss.android.ugc.aweme.services.video.IAVPublishService;

public final class NoOpPublishProgressController implements IAVPublishService.PublishProgressController {
    public static final NoOpPublishProgressController INSTANCE = new NoOpPublishProgressController();

    @Override // com.ss.android.ugc.aweme.services.video.IAVPublishService.PublishProgressController
    public final boolean initHide() {
        return false;
    }
}
