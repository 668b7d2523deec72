/*
 * Publish progress controller with the same rule as PublishProgressHider: initHide is true only
 * when shouldHideFor(model) is false and keepVisible is false.
 */
package app.ui;

import com.ss.android.ugc.aweme.assem.ToolsActivityAssem;
import com.ss.android.ugc.aweme.services.video.IAVPublishService;
import com.ss.android.ugc.aweme.shortvideo.publish.PublishModel;

public final class PublishProgressHiderAlt implements IAVPublishService.PublishProgressController {
    public final ToolsActivityAssem assem;
    public final PublishModel model;
    public final boolean keepVisible;

    public PublishProgressHiderAlt(ToolsActivityAssem toolsActivityAssem, PublishModel publishModel, boolean z) {
        this.assem = toolsActivityAssem;
        this.model = publishModel;
        this.keepVisible = z;
    }

    @Override
    public final boolean initHide() {
        // For example, shouldHideFor true gives false whatever keepVisible is, and both false give
        // true.
        return !this.assem.shouldHideFor(this.model) && !this.keepVisible;
    }
}
