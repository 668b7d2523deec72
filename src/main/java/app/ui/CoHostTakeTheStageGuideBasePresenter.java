/*
 * Fixes the generic view type of the base dialog-fragment presenter to the take-the-stage guide
 * view contract, passing the view straight to the superclass.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.linkroom.business.contract.InteractDialogFragmentBaseContract$AbsPresenter;
import com.bytedance.android.live.liveinteract.multihost.biz.link.fragment.CoHostTakeTheStageGuideContract$View;

public abstract class CoHostTakeTheStageGuideBasePresenter extends InteractDialogFragmentBaseContract$AbsPresenter<CoHostTakeTheStageGuideContract$View> {
    public CoHostTakeTheStageGuideBasePresenter(CoHostTakeTheStageGuideContract$View iView) {
        super(iView);
    }
}
