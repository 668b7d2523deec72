/*
 * Function0 bound to a SeriesListAssem; invoke opens the paid-content promotion page. It builds a
 * SmartRouter route from the assem's context, adds enter_from taken from the refund rating view
 * model, opens the route and returns Unit.
 */
package app.ui;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.series.serieslist.assem.SeriesListAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import X._18oj;

public final class NavigateToPromotionAction extends _18oj implements Function0 {
    public NavigateToPromotionAction(SeriesListAssem seriesListAssem) {
        super(0, seriesListAssem, SeriesListAssem.class, "navigateToPromotionPage", "navigateToPromotionPage()V", 0);
    }

    @Override
    public final Object invoke() {
        SeriesListAssem seriesListAssem = (SeriesListAssem) this.receiver;
        // getClass() is called only for its side effect: a null receiver throws
        // NullPointerException here, before any route is built.
        seriesListAssem.getClass();
        SmartRoute buildRoute = SmartRouter.buildRoute(FragmentUtils2.getContext(seriesListAssem), "aweme://paidcontent/promote");
        buildRoute.withParam("enter_from", seriesListAssem.getRefundRatingViewModel().enterFrom);
        buildRoute.open();
        return Unit.INSTANCE;
    }
}
