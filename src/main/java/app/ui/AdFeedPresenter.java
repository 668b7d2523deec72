/*
 * Decides whether a tap on part of a home-feed ad is consumed here, and keeps the host pager's
 * swipe settings in step with the current item. The constructor hooks the ad scene service and
 * each feed ad slot to the hosting activity, so it must run before any click arrives.
 * isAdInterceptScrollToProfile maps a click source string to a numeric button type through
 * mapClickFrom. It then walks an ordered chain of checks on homeViewModel.currentAweme, where true
 * means the click was consumed. updateSwipeState reads the same current item to set the left-swipe
 * and touch-dispatch flags on the host.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.ies.ugc.aweme.commercialize.scene.api.IAdSceneService;
import com.bytedance.ies.ugc.aweme.commercialize.scene.api.main.IMainAdScene;
import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.ad.feed.IFeedAdService;
import com.ss.android.ugc.aweme.ad.feed.IFeedAdShoppingService;
import com.ss.android.ugc.aweme.commercialize.model.AdWebUrlDataFromJsb;
import com.ss.android.ugc.aweme.commercialize.promote.interfaces.ICommercePromoteService;
import com.ss.android.ugc.aweme.commercialize.service.IAdPhotoModeService;
import com.ss.android.ugc.aweme.commercialize.service.ICommerceGlueOutService;
import com.ss.android.ugc.aweme.commercialize.service.IFeedVideoShrinkService;
import com.ss.android.ugc.aweme.commercialize.service.ISamsungPageService;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.aweme.feed.slide.IMainPageSlide;
import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.homepage.api.data.HomePageDataViewModel;
import com.ss.android.ugc.aweme.landpage.IAdLynxLandPageUtils;
import com.ss.android.ugc.aweme.main.MainRootFragment;
import com.ss.android.ugc.aweme.services.IMainService;
import com.ss.android.ugc.aweme.structure.api.ICommerceService;
import com.ss.android.ugc.aweme.web.service.IAdWebUtils;
import com.ss.android.ugc.tiktok.lite.R;

public final class AdFeedPresenter {

    /**
     * The hosting activity, used as the context for every router, dialog and toast call below;
     * updateSwipeState casts it to AdPageView.
     */
    public final ActivityHost2 view;

    /**
     * Source of the current feed item and the event type. The constructor leaves it null, so it
     * must be assigned from outside before updateSwipeState runs.
     */
    public HomePageDataViewModel homeViewModel;

    /**
     * Stays null when no ad scene service is registered at construction time.
     */
    public IMainAdScene mainAdScene;

    public final AdStateHolder adStateHolder = new AdStateHolder();

    /**
     * Both services are looked up once, at construction. Every use below checks them for null, so
     * a missing service only skips that step.
     */
    public final ICommerceGlueOutService commerceGlueOutService = PluggableExtentionKt.pluggableSpi(ICommerceGlueOutService.class);
    public final IMainService mainService = PluggableExtentionKt.pluggableSpi(IMainService.class);

    /**
     * Gives the main ad scene a config holding the host, fragment, lifecycle owner and a
     * SplashDelegate callback. The shared scene callback holder gets a separate config with a
     * GlueOutHolder. Slots P, F, S and Z are attached directly, while R, Q and W are bound through
     * AdOperationUtils.
     */
    public AdFeedPresenter(ActivityHost2 activityHost, LifecycleOwner lifecycleOwner, MainRootFragment homeTabFragment) {
        this.view = activityHost;
        DebugContextInit.init(activityHost);

        // The scene service is optional: if it is missing, mainAdScene stays null and this block
        // is skipped.
        IAdSceneService adSceneService = ServiceManager.get().getService(IAdSceneService.class);
        if (adSceneService != null) {
            mainAdScene = adSceneService.getMainAdScene();
            AdSceneCallbackConfig config = new AdSceneCallbackConfig();
            config.activityHost = activityHost;
            config.fragment = homeTabFragment;
            config.owner = lifecycleOwner;
            config.callbackHandler = new SplashDelegate(this, activityHost);
            mainAdScene.init(config);
        }

        // Only the handler field is filled here; the host, fragment and owner fields exist only on
        // AdSceneCallbackConfig.
        IAdSceneService adSceneService2 = ServiceManager.get().getService(IAdSceneService.class);
        if (adSceneService2 != null) {
            AdSceneCallbackBase adSceneCallbackBase = new AdSceneCallbackConfigBase();
            adSceneCallbackBase.callbackHandler = new GlueOutHolder();
            adSceneService2.getSceneCallbackHolder().init(adSceneCallbackBase);
        }

        // IFeedAdService is not null-checked for any slot, so construction requires it to be
        // registered.
        ServiceManager.get().getService(IFeedAdService.class).getSlotP().bindActivity(activityHost);

        ServiceManager.get().getService(IFeedAdService.class).getSlotF().attachActivity(activityHost);

        AdOperationUtils.bind(ServiceManager.get().getService(IFeedAdService.class).getSlotR(), activityHost);

        AdOperationUtils.bind(ServiceManager.get().getService(IFeedAdService.class).getSlotQ(), activityHost);

        AdOperationUtils.bind(ServiceManager.get().getService(IFeedAdService.class).getSlotW(), activityHost);

        ServiceManager.get().getService(IFeedAdService.class).getSlotS().attachActivity(activityHost);

        ServiceManager.get().getService(IFeedAdService.class).getSlotZ().attachActivity(activityHost);
    }

    /**
     * Maps a click source to the button type used by the label, logging and router helpers. For
     * example, "click_name" gives 39, and "scroll_to_slide" gives 40, the same as
     * "click_app_full_screen_ad". Any other source, including both JSB actions, gives -1.
     * Switching on a String requires action to be non-null.
     */
    public static int mapClickFrom(String action) {
        int buttonType;
        switch (action) {
            case "click_name":
                buttonType = 39;
                break;
            case "click_app_full_screen_ad":
            case "scroll_to_slide":
                buttonType = 40;
                break;
            case "click_avatar":
                buttonType = 64;
                break;
            case "click_ad_anchor":
                buttonType = 58;
                break;
            case "click_ad_text":
                buttonType = 1;
                break;
            default:
                buttonType = -1;
                break;
        }
        return buttonType;
    }

    /**
     * Returns true when the click on the current ad is handled here instead of scrolling to the profile.
     */
    public boolean isAdInterceptScrollToProfile(String action, String logExtra) {
        // A short label passed to the store and app helpers, derived from the button type: 39
        // becomes "name", and -1 becomes an empty string.
        String clickLabel;
        CommentLogger.logDebug("CommerceActivityObserver", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("[isAdInterceptScrollToProfile] clickFrom=").append(action)));
        // Computed once and reused for every label lookup, log and router call below.
        int buttonType = mapClickFrom(action);
        switch (mapClickFrom(action)) {
            case 1:
                clickLabel = "title";
                break;
            case 39:
                clickLabel = "name";
                break;
            case 40:
                clickLabel = "slide";
                break;
            case 58:
                clickLabel = "anchor";
                break;
            case 64:
                clickLabel = "photo";
                break;
            default:
                clickLabel = "";
                break;
        }
        // App JSB clicks are never consumed, so the default scroll always goes ahead.
        boolean clickAdApp = TextUtils.equals(action, "click_ad_jsb");
        if (clickAdApp) {
            return false;
        }
        // Web JSB clicks are consumed only when the current item is ad traffic whose raw ad
        // carries JSB web URL data, the shrink service accepts its refer value, the ad type check
        // passes, and the pop-up web page actually opens. Any missing piece returns false.
        boolean clickWebAdJsb = TextUtils.equals(action, "click_ad_web_jsb");
        if (clickWebAdJsb) {
            HomePageDataViewModel viewModel = homeViewModel;
            if (viewModel == null) {
                return false;
            }
            Aweme currentAweme2 = viewModel.currentAweme;
            if (currentAweme2 == null || !AwemeExtKt.isAdTraffic(currentAweme2)) {
                return false;
            }
            AwemeRawAd rawAd3 = currentAweme2.getAwemeRawAd();
            if (rawAd3 == null) {
                return false;
            }
            AdWebUrlDataFromJsb adWebUrlDataFromJsb = rawAd3.getAdWebUrlDataFromJsb();
            if (adWebUrlDataFromJsb == null) {
                return false;
            }
            String refer = adWebUrlDataFromJsb.getRefer();

            IFeedVideoShrinkService shrinkService = ServiceManager.get().getService(IFeedVideoShrinkService.class);
            IMainService iMainService;
            // The fixed value 25 is passed as the button type here, not a value from mapClickFrom.
            if (shrinkService != null && shrinkService.canShrink(refer) && AdTypeChecker.checkAdType(currentAweme2.getAwemeRawAd(), true) && (iMainService = this.mainService) != null && iMainService.openPopUpWebPageWithViewShrink(this.view, currentAweme2, 25, adWebUrlDataFromJsb)) {
                return true;
            }
            return false;
        } else {
            // Every other click source runs through an ordered chain. Each step either consumes
            // the click, declines it, or falls through to the next step.
            HomePageDataViewModel viewModel = homeViewModel;
            if (viewModel == null) {
                return false;
            }
            Aweme mAweme3 = viewModel.currentAweme;
            // When AdUtils2.isLabelAdapted accepts the label text and label for this button type,
            // the click is declined before any other check.
            if (AdUtils2.isLabelAdapted(mAweme3, AdLabelUtilsKt.getButtonLabelText(buttonType), AdLabelUtilsKt.getButtonLabel(buttonType))) {
                return false;
            }
            IAdWebUtils iAdWebUtils = ServiceManager.get().getService(IAdWebUtils.class);
            // A feed ad reached by "scroll_to_slide" that the web utils can open in a web view is
            // declined as well.
            if (AdUtils2.isFeedAd(mAweme3) && iAdWebUtils != null && TextUtils.equals(action, "scroll_to_slide") && iAdWebUtils.canOpenInWebView(mAweme3, AdLabelUtilsKt.getButtonLabelText(buttonType))) {
                return false;
            }
            // The enter-from value is set before the ad-traffic check, so it is updated even for
            // clicks that are then declined.
            IFeedAdService service = ServiceManager.get().getService(IFeedAdService.class);
            if (service != null) {
                service.setEnterFrom(homeViewModel.getEventType());
            }
            // From here on, mAweme3 is known to be ad traffic with non-null raw ad data.
            if (mAweme3 == null || !AwemeExtKt.isAdTraffic(mAweme3)) {
                return false;
            }
            AwemeRawAd adInfo2 = mAweme3.getAwemeRawAd();
            if (adInfo2 == null) {
                return false;
            }
            // Name and avatar clicks on photo-mode feed ads become a carousel jump, using 64 for
            // the avatar and 39 for the name, the same values mapClickFrom gives. The click counts
            // as consumed even when mainService is null.
            if (AdUtils2.isFeedAd(mAweme3) && (TextUtils.equals(action, "click_name") || TextUtils.equals(action, "click_avatar"))
                    && ServiceManager.get().getService(IAdPhotoModeService.class).isPhotoModeAd(mAweme3)) {
                int buttonType4;
                if (TextUtils.equals("click_avatar", action)) {
                    buttonType4 = 64;
                } else {
                    buttonType4 = 39;
                }
                if (this.mainService != null) {
                    this.mainService.handleCarouselMultiJump(this.view, mAweme3, buttonType4);
                }
                return true;
            }
            // Lynx landing-page ads are left to the default flow.
            if (AdUtils2.isLynxLandPageAd(mAweme3) && ServiceManager.get().getService(IAdLynxLandPageUtils.class).isLynxLandPage(mAweme3)) {
                return false;
            }
            // A null web URL becomes an empty string, so the URI parse and the later deeplink step
            // always get a value.
            String webUrl = adInfo2.getWebUrl() == null ? "" : adInfo2.getWebUrl();
            Uri uri = UriProtector.parse(webUrl);
            // For name or avatar clicks on feed ads flagged to jump to a third-party app with a
            // direct app URI, openAppWithLog is called first with the hasAppByHttp result. The
            // deeplink opens only if hasAppByHttp is true; otherwise the chain continues.
            if (AdUtils2.isFeedAd(mAweme3) && (TextUtils.equals(action, "click_name") || TextUtils.equals(action, "click_avatar"))
                    && adInfo2.getShouldWebUrlJumpThirdApp() && ColorParser8.isDirectAppUri(uri)) {
                Context context = AppContextHolder20.getApplicationContext();
                if (this.mainService != null) {
                    this.mainService.openAppWithLog(context, adInfo2, webUrl, this.mainService.hasAppByHttp(context, uri));
                }
                if (this.mainService != null && this.mainService.hasAppByHttp(context, uri)) {
                    AdRouter2.openDeeplink(context, uri, buttonType, logExtra, mAweme3);
                    return true;
                }
            }
            // Multi-jump feed ads always open their landing page and consume the click.
            if (AdUtils2.isFeedAd(mAweme3) && AdUtils2.isMultiJumpAd(mAweme3)) {
                AdRouter2.openLandingPage(this.view, mAweme3, logExtra, buttonType);
                return true;
            }
            // A promote-locked item shows the promote dialog and returns whatever that call
            // reports, which ends the chain either way.
            ICommercePromoteService promoteService2 = ServiceManager.get().getService(ICommercePromoteService.class);
            if (promoteService2.isPromoteLocked(mAweme3)) {
                return promoteService2.showPromoteDialog(this.view, mAweme3, 40);
            }
            // The condition needs a feed ad that is neither direct-download nor blocked, plus at
            // least one target. A target is any of these: a non-empty web URL with feature check 3
            // enabled, a valid open URL, an allowed label with a non-empty label URL, or app-ad
            // status.
            if (AwemeExtKt.isAdTraffic(mAweme3)) {
                AwemeRawAd rawAd2 = mAweme3.getAwemeRawAd();
                if (rawAd2 != null && AdUtils2.isFeedAd(mAweme3) && !AdUtils2.isDownloadAdOnDirect(mAweme3)
                        && (AdFeatureChecker2.isFeatureEnabled(3, mAweme3) && !TextUtils.isEmpty(rawAd2.getWebUrl())
                        || ColorParser8.isOpenUrlValid(rawAd2.getOpenUrl())
                        || AdUtils2.isLabelAllowed(mAweme3, AdLabelUtilsKt.getButtonLabelText(buttonType), AdLabelUtilsKt.getButtonLabel(buttonType), false)
                        && !TextUtils.isEmpty(AdUtils2.getLabelUrl(mAweme3))
                        || AdUtils2.isAppAd(mAweme3)) && !AdUtils2.isAdBlocked(mAweme3)) {
                    // Ads needing confirmation show the dialog with the "slide" label whatever the
                    // click source, and consume the click.
                    if (AdUtils2.isConfirmDialogAd(mAweme3)) {
                        IMainService iMainService3 = this.mainService;
                        if (iMainService3 != null) {
                            iMainService3.showConfirmDialogBeforeJumpTo3rdApp(this.view, mAweme3, "slide");
                        }
                        return true;
                    }
                    // The coupon request is a side effect only; it does not change the result.
                    IFeedAdShoppingService feedAdShoppingService = PluggableExtentionKt.pluggableSpi(IFeedAdShoppingService.class);
                    if (feedAdShoppingService != null && ConfigFlagR.isEnabled()) {
                        feedAdShoppingService.getShoppingCoupon(mAweme3, null);
                    }
                    // Targets are then tried in order: ad scheme, glue-out, then the system
                    // browser for an allowed label. The first that succeeds consumes the click.
                    if (AdRouter2.openFeedAdScheme(this.view, mAweme3, logExtra, buttonType)) {
                        return true;
                    }
                    ICommerceGlueOutService iCommerceGlueOutService = this.commerceGlueOutService;
                    if (iCommerceGlueOutService != null && iCommerceGlueOutService.tryGlueOut(this.view, mAweme3)) {
                        return true;
                    }
                    if (AdUtils2.isLabelAllowed(mAweme3, AdLabelUtilsKt.getButtonLabelText(buttonType), AdLabelUtilsKt.getButtonLabel(buttonType), false)
                            && !TextUtils.isEmpty(AdUtils2.getLabelUrl(mAweme3)) && AdRouter2.openSystemBrowser(this.view, mAweme3, logExtra, buttonType)) {
                        return true;
                    }
                    // With the debug switch on, the click is declined instead of reaching the web
                    // URL fallback.
                    if (AdDebugSwitch.isDebugEnabled()) {
                        return false;
                    }
                    // The final fallback opens the feed ad web URL with the fixed value 40. It
                    // consumes the click even when mainService is null.
                    IMainService iMainService4 = this.mainService;
                    if (iMainService4 != null) {
                        iMainService4.openFeedAdWebUrl(this.view, mAweme3, 40);
                    }
                    return true;
                }
            }
            // A feed ad that is not a mini card and has no web URL shows the c53 toast and
            // consumes the click.
            if (!AdUtils2.isMiniCardAd(mAweme3) && TextUtils.isEmpty(adInfo2.getWebUrl()) && AdUtils2.isFeedAd(mAweme3)) {
                ViewUtils5.showToast(Toast.makeText(this.view, R.string.c53, 0));
                return true;
            }
            // Every path through this block consumes the click. The open-URL click is logged first
            // when an open URL is present.
            if (AdUtils2.isMiniCardAd(mAweme3) && AdUtils2.isFeedAd(mAweme3) && !AdUtils2.isDownloadAdOnDirect(mAweme3) && !AdUtils2.isAdBlocked(mAweme3)) {
                if (AdUtils2.hasOpenUrl(mAweme3)) {
                    new AdAwemeLogger(mAweme3).logClick(buttonType, mAweme3.getAwemeRawAd().getOpenUrl(), AdLabelUtilsKt.getButtonLabelText(buttonType), AdLabelUtilsKt.getButtonLabel(buttonType), false);
                }
                if (AdUtils2.isMiniCardAd(mAweme3)) {
                    // A component click is preferred. Otherwise the router's component click
                    // service is tried. For name or avatar clicks, the mini card, app lookup and
                    // page service come next. The store page is last, with the c53 toast if it
                    // fails.
                    if (AdRouter2.canOpenComponent(buttonType, mAweme3, logExtra)) {
                        AdRouter2.openComponentClick(buttonType, this.view, mAweme3);
                    } else {
                        ICommerceService commerceService = PluggableExtentionKt.pluggableSpi(ICommerceService.class);
                        if (commerceService != null && commerceService.getRouterService().getComponentClickService().handleClick(this.view, mAweme3, buttonType)) {
                            return true;
                        }
                        if (TextUtils.equals(action, "click_name") || TextUtils.equals(action, "click_avatar")) {
                            if (this.mainService != null && this.mainService.tryToOpenGPMiniCard(this.view, mAweme3, buttonType, false, false)) {
                                return true;
                            }
                            if (this.mainService != null) {
                                // True only for avatar clicks on a mini card whose avatar icon
                                // type is 1; a missing raw ad or model gives false.
                                boolean adIconType = action.equals("click_avatar") && mAweme3.getAwemeRawAd() != null && mAweme3.getAwemeRawAd().getMiniCardModel() != null
                                        ? mAweme3.getAwemeRawAd().getMiniCardModel().getAvatarIconType() == 1 : false;
                                if (this.mainService.tryToGetApps(this.view, buttonType, clickLabel, mAweme3, false, adIconType)) {
                                    return true;
                                }
                            }
                            ISamsungPageService samsungPageService = PluggableExtentionKt.pluggableSpi(ISamsungPageService.class);
                            if (samsungPageService != null && samsungPageService.canOpenSamsungPage(this.view, mAweme3, buttonType)) {
                                return true;
                            }
                        }
                        // The toast shows only when mainService exists and the store call reports
                        // failure; a null mainService skips both.
                        if (this.mainService != null && !this.mainService.openGooglePlayStore(this.view, mAweme3, clickLabel, buttonType)) {
                            ViewUtils5.showToast(Toast.makeText(this.view, R.string.c53, 0));
                        }
                    }
                } else {
                    ViewUtils5.showToast(Toast.makeText(this.view, R.string.c53, 0));
                }
                return true;
            }
            // Non-feed ads get their own targets. Every branch here that acts still returns false,
            // so the default scroll goes ahead afterwards.
            if (!AdUtils2.isFeedAd(mAweme3)) {
                // Glue-out ads try the ad scheme first and fall back to the component click
                // service.
                if (AdUtils2.isGlueOutAd(mAweme3, true)) {
                    if (!AdRouter2.openFeedAdScheme(this.view, mAweme3, logExtra, buttonType)) {
                        ICommerceService iCommerceService2 = PluggableExtentionKt.pluggableSpi(ICommerceService.class);
                        if (iCommerceService2 != null) {
                            iCommerceService2.getRouterService().getComponentClickService().handleClick(this.view, mAweme3, buttonType);
                        }
                    }
                    return false;
                }
                if (AdUtils2.hasOpenUrl(mAweme3)) {
                    new AdAwemeLogger(mAweme3).logClick(buttonType, mAweme3.getAwemeRawAd().getOpenUrl(), AdLabelUtilsKt.getButtonLabelText(buttonType), AdLabelUtilsKt.getButtonLabel(buttonType), false);
                }
                // The flag is true when the click came from the full-screen ad or from
                // "scroll_to_slide".
                if (AdUtils2.isFullScreenAd(mAweme3, TextUtils.equals(action, "click_app_full_screen_ad") || TextUtils.equals(action, "scroll_to_slide"))) {
                    if (AdRouter2.canOpenComponent(buttonType, mAweme3, logExtra)) {
                        AdRouter2.openComponentClick(buttonType, this.view, mAweme3);
                    } else {
                        ISamsungPageService samsungPageService = PluggableExtentionKt.pluggableSpi(ISamsungPageService.class);
                        if (samsungPageService != null && samsungPageService.canOpenSamsungPage(this.view, mAweme3, buttonType)) {
                            return false;
                        }
                        IMainService iMainService5 = this.mainService;
                        if (iMainService5 != null) {
                            iMainService5.openGooglePlayStore(this.view, mAweme3, clickLabel, buttonType);
                            return false;
                        }
                    }
                    return false;
                }
                if (AdUtils2.isBrowserLabelAllowed(mAweme3, AdLabelUtilsKt.getButtonLabelText(buttonType), AdLabelUtilsKt.getButtonLabel(buttonType))
                        && AdRouter2.openSystemBrowser(this.view, mAweme3, logExtra, buttonType)) {
                    return false;
                }
                // Deeplink ads reuse the URI parsed from the web URL earlier.
                if (AdUtils2.isDeeplinkAd(mAweme3)) {
                    AdRouter2.openDeeplink(this.view, uri, buttonType, logExtra, mAweme3);
                    return false;
                }
            }
            // Name or avatar clicks on feed ads that are not direct-download may open the
            // shrinking pop-up page. Unlike the JSB path, no web URL data is passed.
            if (!AdUtils2.isDownloadAdOnDirect(mAweme3) && AdUtils2.isFeedAd(mAweme3)
                    && (TextUtils.equals(action, "click_name") || TextUtils.equals(action, "click_avatar"))
                    && AdTypeChecker.checkAdType(mAweme3.getAwemeRawAd(), false)) {
                if (this.mainService != null && this.mainService.openPopUpWebPageWithViewShrink(this.view, mAweme3, buttonType, null)) {
                    return true;
                }
            }
            // Series ads are the last case. Only their name and avatar clicks are consumed, by
            // opening the ad scheme whatever its result; everything else is declined.
            if (!AdUtils2.isSeriesAd(mAweme3) || (!TextUtils.equals(action, "click_name") && !TextUtils.equals(action, "click_avatar"))) {
                return false;
            }
            CommentLogger.logDebug("CommerceActivityObserver", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("[isAdInterceptScrollToProfile] series ads, clickFrom=").append(action).append(", call onAdButtonClick")));
            AdRouter2.openFeedAdScheme(this.view, mAweme3, logExtra, buttonType);
            return true;
        }
    }

    /**
     * Touch-dispatch checking is first switched off when compliance or the scroll-fix flag allows
     * it. Left-swipe permission then comes from the main page slide service and is mirrored into
     * SlideSwipeState. The check is switched back on only when the slide state asks for it, the
     * event type is neither "homepage_popular" nor "homepage_follow", and the same
     * compliance-or-flag condition holds. With no current item, only the first step runs.
     */
    public void updateSwipeState() {
        boolean allowSwipeLeft;
        boolean isSwitchState;
        if (ComplianceUtil.isComplianceAllowed() || AdFixFeedScrollRightFlag.enabled) {
            ((AdPageView) view).setVpEnableDispatchTouchEventCheck(false);
        }
        Aweme aweme = homeViewModel.currentAweme;
        if (aweme == null) {
            return;
        }
        SwipeState2 swipeState2 = ServiceManager.get().getService(IMainPageSlide.class).getSwipeState(aweme);
        allowSwipeLeft = swipeState2.allowSwipeLeft;
        isSwitchState = swipeState2.dispatchTouchCheck;
        ((AdPageView) view).allowSwipeLeft(allowSwipeLeft);
        // Also kept in a static field, so it always holds the value for the most recent item
        // processed.
        SlideSwipeState.allowSwipeLeft = allowSwipeLeft;
        if (isSwitchState && (!TextUtils.equals(homeViewModel.getEventType(), "homepage_popular") &&
                              !TextUtils.equals(homeViewModel.getEventType(), "homepage_follow")) &&
            (ComplianceUtil.isComplianceAllowed() || AdFixFeedScrollRightFlag.enabled)) {
            ((AdPageView) view).setVpEnableDispatchTouchEventCheck(true);
        }
    }
}
