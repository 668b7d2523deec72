/*
 * Publish progress controller whose initHide returns true only when the assem does not hide for
 * the model and keepVisible is false.
 */
package app.ui;

import com.ss.android.ugc.aweme.assem.ToolsActivityAssem;
import com.ss.android.ugc.aweme.services.video.IAVPublishService;
import com.ss.android.ugc.aweme.shortvideo.publish.PublishModel;

public final class PublishProgressHider implements IAVPublishService.PublishProgressController {
    public final ToolsActivityAssem assem;
    public final PublishModel model;
    public final boolean keepVisible;

    public PublishProgressHider(ToolsActivityAssem toolsActivityAssem, PublishModel publishModel, boolean z) {
        this.assem = toolsActivityAssem;
        this.model = publishModel;
        this.keepVisible = z;
    }

    @Override
    public final boolean initHide() {
        // For example, shouldHideFor false and keepVisible false give true; if either is true the
        // result is false.
        return !this.assem.shouldHideFor(this.model) && !this.keepVisible;
    }
}
