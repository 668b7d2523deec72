/*
 * Handles a failed fetch for a UserRecommendLoadingAssem: it reports a failure event, shows an
 * error toast, hides the content container and shows the retry view.
 */
package app.ui;

import android.widget.FrameLayout;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsubv2.view.assem.UserRecommendLoadingAssem;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsubv2.vm.UserSelectVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FetchFailedHandler extends LambdaBase implements Function1 {
    public final UserRecommendLoadingAssem loadingAssem;

    public FetchFailedHandler(UserRecommendLoadingAssem userRecommendLoadingAssem) {
        super(1);
        this.loadingAssem = userRecommendLoadingAssem;
    }

    @Override
    public final Object invoke(Object p1) {
        // The argument must be a Throwable; anything else fails this cast before any reporting
        // happens.
        Throwable error = (Throwable) p1;
        UserSelectVM vm = (UserSelectVM) this.loadingAssem.vmLazy.getValue();
        EventReportDsl dsl = vm.getReportDsl();
        Function1<LiveEvent, LiveEvent> paramsFunction = dsl.paramsFunction;
        // The event gets common params and the max-money param, then passes through the DSL's
        // params function, and the result of that function is what gets sent.
        LiveEvent event = LiveEventFactory.createEvent("livesdk_subscription_gift_specific_fail_show");
        dsl.fillCommonParams(event);
        dsl.reportMaxMoney(event);
        paramsFunction.invoke(event).send();
        // The toast runs before the views change, using the assem's context and the original
        // error.
        ErrorToaster.showErrorToast(this.loadingAssem.getContext(), error);
        // The container is reset and then set to GONE (8); each step re-reads the field and skips
        // it when null.
        FrameLayout container = this.loadingAssem.container;
        if (container != null) {
            ViewUtils5.resetView(container);
        }
        FrameLayout container2 = this.loadingAssem.container;
        if (container2 != null) {
            ViewUtils5.setVisibility(8, container2);
        }
        // Showing the loading view inflates the retry layout into its own container, so the user
        // can start the fetch again.
        LoadingView2 loadingView = (LoadingView2) this.loadingAssem.loadingStateLazy.getValue();
        loadingView.show();
        return Unit.INSTANCE;
    }
}
