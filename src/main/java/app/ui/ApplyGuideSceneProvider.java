/*
 * Forwards guide triggers for the business name "multi_guest_apply_guide" to an
 * ApplyGuideViewModel, along with the trigger result and its rule name.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.audience.guide.ApplyGuideViewModel;

import java.util.Collections;
import java.util.List;

public final class ApplyGuideSceneProvider implements GuideTriggerSource {
    public final ApplyGuideViewModel viewModel;

    public ApplyGuideSceneProvider(ApplyGuideViewModel applyGuideViewModel) {
        this.viewModel = applyGuideViewModel;
    }

    @Override
    public final void onTrigger(String str, TriggerResult2 triggerResult2) {
        // The rule name is read from the result, so a null triggerResult2 throws here.
        this.viewModel.handleTrigger(str, triggerResult2, triggerResult2.ruleName);
    }

    @Override
    public final List<String> getBusinessNames() {
        return Collections.singletonList("multi_guest_apply_guide");
    }
}
