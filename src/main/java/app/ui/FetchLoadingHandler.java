/*
 * Starts a reset fetch for a UserRecommendLoadingAssem: it clears the retry view, shows the
 * assem's loading state and dispatches a reset action through the view model.
 */
package app.ui;

import android.widget.FrameLayout;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsubv2.view.assem.UserRecommendLoadingAssem;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsubv2.vm.UserSelectVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FetchLoadingHandler extends LambdaBase implements Function0 {
    public final UserRecommendLoadingAssem loadingAssem;

    public FetchLoadingHandler(UserRecommendLoadingAssem userRecommendLoadingAssem) {
        super(0);
        this.loadingAssem = userRecommendLoadingAssem;
    }

    @Override
    public final Object invoke() {
        // The retry view is hidden and reset first, so it does not stay on screen under the
        // loading state; each step skips a null container.
        LoadingView2 loadingView = (LoadingView2) this.loadingAssem.loadingStateLazy.getValue();
        FrameLayout frameLayout = loadingView.container;
        if (frameLayout != null) {
            ViewUtils5.setVisibility(8, frameLayout);
        }
        FrameLayout frameLayout2 = loadingView.container;
        if (frameLayout2 != null) {
            ViewUtils5.resetView(frameLayout2);
        }
        // Loading is shown before dispatching, so it is visible while the reset is in progress.
        this.loadingAssem.showLoading();
        UserSelectVM vm = (UserSelectVM) this.loadingAssem.vmLazy.getValue();
        ShowLoadingAction showLoadingAction = new ShowLoadingAction(this.loadingAssem);
        // ShowLoadingAction goes into the reset action and FetchFailedHandler is passed to
        // dispatch, so a failure ends back in the retry view.
        FetchFailedHandler failHandler = new FetchFailedHandler(this.loadingAssem);
        vm.getDispatcher().dispatch(new UserSelectResetAction(vm, showLoadingAction), failHandler);
        return Unit.INSTANCE;
    }
}
