/*
 * Concrete guide presenter that adds nothing beyond passing the guide fragment, as its view, to
 * the base constructor.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multihost.biz.link.fragment.CoHostTakeTheStageGuideFragment;

public final class CoHostTakeTheStageGuidePresenterImpl extends CoHostTakeTheStageGuideBasePresenter {
    public CoHostTakeTheStageGuidePresenterImpl(CoHostTakeTheStageGuideFragment coHostTakeTheStageGuideFragment) {
        super(coHostTakeTheStageGuideFragment);
    }
}
