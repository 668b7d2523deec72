/*
 * Handles the two buttons of a profile guide popup. Both buttons hide the host view, stamp the
 * last-shown time in a settings store, set the first-shown time only when it is still zero, and
 * turn the stored notice flag off. The secondary button also builds a route to an in-app web view
 * with a feedback page URL and the navigation bar hidden, then opens it.
 */
package app.ui;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.profile.business.profile.popup.BaseMyProfileGuideWidget;
import com.ss.android.ugc.profile.business.profile.popup.MyProfileGuideWidgetV2;

public final class MyProfileGuideAction implements PopupAction {

    public final EmptyStateView4 host;
    public final BaseMyProfileGuideWidget guideWidget;

    @Override
    public void onSecondaryClick() {
        // 8 is View.GONE, so the host stops taking layout space as well as being hidden.
        ViewUtils5.setVisibility(this.host, 8);
        // The context for the route is resolved from the guide widget.
        SmartRoute route = SmartRouter.buildRoute(
                ContextProvider.contextOf(this.guideWidget),
                "//webview"
        );

        route.withParam("url", "https://www.app.example/inapp/v2/c_feedback");
        route.withParam("hide_nav_bar", true);
        route.open();
        DataSaverCache safeCenterRepository = SettingsHolder8.INSTANCE;
        safeCenterRepository.lastShowTime().set(System.currentTimeMillis());
        Long firstShowTime = (Long)safeCenterRepository.firstShowTime().get();
        // A null or non-zero first-show time is left untouched, and only an explicit 0 is
        // overwritten with the current time. For example, a stored 0 becomes now, while a stored
        // earlier time is kept.
        if (firstShowTime != null && firstShowTime.longValue() == 0L) {
            safeCenterRepository.firstShowTime().set(System.currentTimeMillis());
        }

        // Called with false after the timestamps are written, so either button leaves the notice
        // flag off.
        BaseMyProfileGuideWidget.storeSafeInfoNoticeFlag(false);
    }

    @Override
    public void onPrimaryClick() {
        ViewUtils5.setVisibility(this.host, 8);
        DataSaverCache safeCenterRepository = SettingsHolder8.INSTANCE;
        safeCenterRepository.lastShowTime().set(System.currentTimeMillis());
        Long firstShowTime = (Long)safeCenterRepository.firstShowTime().get();
        if (firstShowTime != null && firstShowTime.longValue() == 0L) {
            safeCenterRepository.firstShowTime().set(System.currentTimeMillis());
        }

        BaseMyProfileGuideWidget.storeSafeInfoNoticeFlag(false);
    }

    /**
     * The widget is stored under its base type and is used here only to obtain a context.
     */
    public MyProfileGuideAction(EmptyStateView4 host, MyProfileGuideWidgetV2 controller) {
        this.host = host;
        this.guideWidget = controller;
    }
}
