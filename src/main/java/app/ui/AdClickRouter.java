/*
 * Routes a tap on an ad to its destination. handleAdJump is the entry point: it resolves an
 * activity, lets the quick-action, product-tile, photo-mode, carousel and live-room handlers claim
 * the click, and otherwise passes it to dispatchAdClick or the landing launcher. dispatchAdClick
 * validates the ad and picks a target from the ad's type string and the event type: web page, app,
 * phone, message, counsel, red packet or paid content. openAppAd tries openers in a fixed order
 * and ends at openAppStore. The store and scheme helpers wrap their work in an AutoDFIDManager
 * register and unregister pair inside try/finally, so each register is matched even when an
 * exception escapes.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.ies.ugc.aweme.commercialize.scene.api.IAdSceneService;
import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.pumbaa.utility.dfid.AutoDFIDManager;
import com.ss.android.ugc.aweme.IAnoleProductTilesService;
import com.ss.android.ugc.aweme.commercialize.quickconversion.api.shopify.IShopifySkuCheckoutService;
import com.ss.android.ugc.aweme.commercialize.router.api.openapi.adapter.ICRouterAdapterDelegate;
import com.ss.android.ugc.aweme.commercialize.service.IAdPhotoModeService;
import com.ss.android.ugc.aweme.commercialize.service.ISamsungPageService;
import com.ss.android.ugc.aweme.component.nativeproducttilescomponent.AnoleProductTilesServiceImpl;
import com.ss.android.ugc.aweme.crossplatform.business.PreRenderWebViewBusiness;
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceService;
import com.ss.android.ugc.aweme.ecommerce.ug.vsa.service.IEcUgVSAService;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.landpage.popup.IAdLandingPagePopUpService;
import com.ss.android.ugc.aweme.structure.api.ICommerceService;
import com.ss.android.ugc.tiktok.lite.R;

public final class AdClickRouter extends AdJumpBase {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Returns false without acting when the ad is not ad traffic, fails the validity check or has
     * an empty type. Otherwise the result is whatever the chosen opener reports, except that the
     * app and red packet branches always return false, so false does not mean that nothing opened.
     */
    public static boolean dispatchAdClick(final Context context,
                                          final Aweme aweme, final int eventType, final AdJumpCallback callback) {
        if (!AwemeExtKt.isAdTraffic(aweme)) {
            return false;
        }
        if (!AdUtils2.isAdValid(aweme)) {
            return false;
        }
        final String type = aweme.getAwemeRawAd().getType();
        if (TextUtils.isEmpty(type)) {
            return false;
        }
        // The e-commerce video flag is read once and reused, and each logging call below gets a
        // freshly generated track id.
        final boolean isECADVideo = ServiceManager.get().getService(IECommerceService.class).isECADVideo(aweme);
        if (isECADVideo && eventType == 3) {
            final String generateTrackId = ServiceManager.get().getService(IECommerceService.class).generateTrackId(aweme);
            ServiceManager.get().getService(IECommerceService.class).reportAdVideoLog(aweme, false, eventType, generateTrackId);
        }
        if (eventType == 1 || eventType == 2) {
            if (isECADVideo) {
                final String generateTrackId2 = ServiceManager.get().getService(IECommerceService.class).generateTrackId(aweme);
                ServiceManager.get().getService(IECommerceService.class).reportAdVideoLog(aweme, false, eventType, generateTrackId2);
            }
            // For event types 1 and 2, an invalid ad shows a toast when an activity can be found
            // and returns true either way, so it is stopped before any routing below.
            if (AdUtils2.isInvalidAd(aweme)) {
                final Activity findActivity = ActivityResolver2.findActivity(context);
                if (findActivity != null) {
                    final ToastBuilder6 toastBuilder = new ToastBuilder6(findActivity);
                    toastBuilder.setTextRes(R.string.ya2);
                    toastBuilder.show();
                }
                return true;
            }
        }
        // Paid content is checked before the web rules, so it never reaches the web page route.
        if (TextUtils.equals(type, "paid_content")) {
            return openPaidContent(context, aweme, eventType);
        }
        // Ads that are not app, phone or in-app ads open the web page for the listed event types.
        // For example, a web ad tapped with event type 4 returns here, while an app ad with event
        // type 1 continues.
        if (!TextUtils.equals(type, "app") && !TextUtils.equals(type, "phone") && !AdUtils2.isInAppAd(aweme) && (eventType == 1 || eventType == 18 || eventType == 4 || eventType == 35 || eventType == 5 || eventType == 36 || eventType == 7 || eventType == 37 || eventType == 38)) {
            return AdJumpBase.openWebPage(context, aweme, eventType);
        }
        final String type2 = aweme.getAwemeRawAd().getType();
        // Because && binds tighter than ||, this reads as (a non-app, non-phone, non-in-app ad
        // with a special event type) or (a carousel ad with a listed event type). The second half
        // ignores the type, so a carousel ad of type app tapped with event type 3 still opens the
        // web page.
        if (!TextUtils.equals(type2, "app") && !TextUtils.equals(type2, "phone") && !AdUtils2.isInAppAd(aweme) && AdJumpBase.isSpecialAdType(eventType) || AdUtils2.isCarouselAd(aweme) && (eventType == 3 || eventType == 92 || eventType == 11 || eventType == 14 || eventType == 20 || eventType == 12 || eventType == 2 || eventType == 70 || eventType == 87 || eventType == 1 || eventType == 35 || eventType == 4 || eventType == 8 || eventType == 90 || eventType == 88 || eventType == 89 || eventType == 58)) {
            return AdJumpBase.openWebPage(context, aweme, eventType);
        }
        // The empty check above keeps a null type out of this string switch, which would otherwise
        // throw; unknown types fall through to return false.
        switch (type) {
            case "web":
                return AdJumpBase.openWebPage(context, aweme, eventType);
            case "app":
                // openAppAd returns nothing, so this branch reports false even when a scheme,
                // store or other target opened.
                openAppAd(context, aweme, eventType, callback);
                return false;
            case "phone":
                return AdJumpBase.openPhone(context, aweme, eventType);
            case "message":
                return AdJumpBase.openMessage(eventType, context, aweme, true);
            case "counsel":
                return AdJumpBase.openCounsel(context, aweme, eventType);
            case "redpacket":
                // The scene service is notified and the event reported only when the service is
                // present.
                final IAdSceneService iAdSceneService = ServiceManager.get().getService(IAdSceneService.class);
                if (iAdSceneService != null) {
                    iAdSceneService.onAdJump();
                    AdFacade.reportAdEvent(context, aweme, eventType);
                }
                if (AwemeExtKt.isAdTraffic(aweme)) {
                    // The red packet open URL is tried with event type 0 rather than the tap's
                    // type. Only on failure does the code try a valid mini-app URL, or else the
                    // fallback opener with the red URL.
                    if (!AdJumpBase.tryOpenUrl(context, 0, aweme.getAwemeRawAd().getRedOpenUrl(), aweme)) {
                        if (context == null || aweme.getAwemeRawAd() == null) {
                            AdJumpBase.openFallback(9, context, aweme, aweme.getAwemeRawAd().getRedUrl(), null, AdRawExtractor.extract(aweme.getAwemeRawAd()));
                            return false;
                        }
                        final String redMpUrl = aweme.getAwemeRawAd().getRedMpUrl();
                        if (UrlValidator2.isValid(redMpUrl)) {
                            AdSharedHolder.INSTANCE.getMiniAppService().openMiniApp(context, redMpUrl, new MiniAppCallback());
                            return false;
                        }
                        AdJumpBase.openFallback(9, context, aweme, aweme.getAwemeRawAd().getRedUrl(), null, AdRawExtractor.extract(aweme.getAwemeRawAd()));
                        return false;
                    }
                }
                return false;
        }
        return false;
    }

    /**
     * Tries each target in order and stops at the first that succeeds: the raw ad's open URL, the
     * micro app, the pluggable commerce open handler, for commerce event types the scheme opener
     * and then the mini card, the pluggable page service, and finally the app store. The callback
     * runs only after the app store step, whatever that step returns; an earlier success returns
     * without calling it.
     */
    public static void openAppAd(final Context context,
                                 final Aweme aweme, final int eventType, final AdJumpCallback callback) {
        // The label is computed up front because both the mini card step and the app store step
        // need it.
        final String eventLabel = AdJumpBase.getEventLabel(eventType);
        final IAdSceneService iAdSceneService = ServiceManager.get().getService(IAdSceneService.class);
        if (iAdSceneService != null) {
            iAdSceneService.onAdJump();
            AdFacade.reportAdEvent(context, aweme, eventType);
        }
        if (aweme.getAwemeRawAd() != null && AdJumpBase.tryOpenUrl(context, eventType, aweme.getAwemeRawAd().getOpenUrl(), aweme)) {
            return;
        }
        if (AdMicroAppOpener.openMicroApp(context, aweme)) {
            return;
        }
        if (AdUtils2.isBlockedPreRender(aweme)) {
            PreRenderWebViewBusiness.INSTANCE.get(eventType);
        }
        final ICommerceService iCommerceService = PluggableExtentionKt.pluggableSpi(ICommerceService.class);
        if (iCommerceService != null && iCommerceService.getAdComponent().getOpenHandler().tryOpen(context, aweme, eventType)) {
            return;
        }
        if (isCommerceAdType(eventType)) {
            if (AdSchemeOpener.openScheme(context, eventType, null, aweme, false, false)) {
                return;
            }
            if (XiaomiMiniCardHelper.openMiniCard(context, eventType, eventLabel, aweme, false, isAvatarIconRequired(eventType, aweme))) {
                return;
            }
        }
        final ISamsungPageService iSamsungPageService = PluggableExtentionKt.pluggableSpi(ISamsungPageService.class);
        // The page service stops the chain only when the event type is a commerce type or the
        // service enables it for this type, and only if its canOpen call also returns true.
        if (iSamsungPageService != null && (isCommerceAdType(eventType) || iSamsungPageService.isSamsungEnabled(eventType)) && iSamsungPageService.canOpenSamsungPage(context, aweme, eventType)) {
            return;
        }
        openAppStore(context, aweme, eventLabel, eventType);
        if (callback != null) {
            callback.onDone();
        }
    }

    public static boolean openPaidContent(final Context context,
                                          final Aweme aweme, final int eventType) {
        final IAdSceneService iAdSceneService = ServiceManager.get().getService(IAdSceneService.class);
        if (iAdSceneService != null) {
            iAdSceneService.onAdJump();
            AdFacade.reportAdEvent(context, aweme, eventType);
        }
        return AdUtils2.hasOpenUrl(aweme) && AdJumpBase.tryOpenUrl(context, eventType, UriProtector.parse(aweme.getAwemeRawAd().getOpenUrl()).buildUpon().appendQueryParameter("enter_from", "ads_button").toString(), aweme);
    }

    /**
     * Tries three handlers for the carousel card at activeIndex and stops at the first that
     * returns true: the photo-mode service's jump for that index, the app store for internal ads
     * (with an empty label), then the service's fallback. adType is passed through as the store's
     * intent source and as the fallback's type.
     */
    public static boolean handleCarouselMultiJump(final int adType, final int activeIndex, final Context context,
                                                  final Aweme aweme) {
        CommentLogger.logDebug("CarouselMultiJump", "handleCarouselMultiJumpByActiveIndex: activeIndex is " + activeIndex);
        final IAdPhotoModeService iAdPhotoModeService = ServiceManager.get().getService(IAdPhotoModeService.class);
        return iAdPhotoModeService.handleActiveIndexJump(context, aweme, activeIndex) || (AdUtils2.isInternalAd(aweme) && openAppStore(context, aweme, "", adType)) || iAdPhotoModeService.handleActiveIndexFallback(activeIndex, aweme, context, adType);
    }

    /**
     * True for the fourteen event types that openAppAd and the page service treat as commerce
     * types.
     */
    public static boolean isCommerceAdType(final int n) {
        return n == 1 || n == 2 || n == 3 || n == 8 || n == 14 || n == 58 || n == 70 || n == 92 || n == 11 || n == 12 || n == 87 || n == 88 || n == 89 || n == 90;
    }

    /**
     * Same set as isCommerceAdType, plus 39 and 64.
     */
    public static boolean isExtendedCommerceAdType(final int n) {
        return n == 1 || n == 2 || n == 3 || n == 8 || n == 14 || n == 39 || n == 58 || n == 64 || n == 70 || n == 92 || n == 11 || n == 12 || n == 87 || n == 88 || n == 89 || n == 90;
    }

    /**
     * Decides per event type whether the mini card needs an avatar icon. Type 1 needs a raw ad
     * with non-empty supplemental info; 2, 3, 8, 70 and 87 always need it; 64 needs a mini-card
     * model whose avatar icon type is 1. Every other type returns false.
     */
    public static boolean isAvatarIconRequired(final int n, final Aweme aweme) {
        if (1 == n) {
            final AwemeRawAd awemeRawAd = aweme.getAwemeRawAd();
            return awemeRawAd != null && !StringUtils7.isEmpty(awemeRawAd.getXiaomiSupplementalInfo());
        }
        if (n == 2 || n == 3 || 8 == n) {
            return true;
        }
        if (n == 64) {
            if (aweme == null) {
                return false;
            }
            if (aweme.getAwemeRawAd() == null) {
                return false;
            }
            if (aweme.getAwemeRawAd().getMiniCardModel() == null) {
                return false;
            }
            return aweme.getAwemeRawAd().getMiniCardModel().getAvatarIconType() == 1;
        } else {
            if (n != 70 && 87 != n) {
                return false;
            }
            return true;
        }
    }

    /**
     * Entry point for an ad tap; returns false on a null context or ad. Special handlers run first
     * by event type: 3 for quick action, 85 for product tiles and 2 for photo mode. If none claims
     * the click, a carousel ad jumps by its active index, a top-view ad may go to a live room,
     * plain ads go to dispatchAdClick, and the rest go to the landing launcher.
     */
    public static boolean handleAdJump(final Context context, final Aweme aweme,
                                       final int eventType, final AdJumpCallback callback) {
        if (context == null) {
            return false;
        }
        if (aweme == null) {
            return false;
        }
        // When no activity can be resolved, the original context is used, so later calls always
        // get a non-null context.
        Context findActivity = ActivityResolver2.findActivity(context);
        if (findActivity == null) {
            findActivity = context;
        }
        final String eventLabel = AdJumpBase.getEventLabel(eventType);
        final IEcUgVSAService iEcUgVSAService = PluggableExtentionKt.pluggableSpi(IEcUgVSAService.class);
        if (iEcUgVSAService != null) {
            iEcUgVSAService.onAdClick(findActivity, aweme, eventType);
        }
        // Quick action type 1 opens SKU checkout. Type 3 shows a landing pop-up, which also needs
        // a HostActivity and a built landing model. If neither returns true, control falls through
        // to the general routing below.
        if (eventType == 3) {
            final ICRouterAdapterDelegate delegate = PluggableExtentionKt.pluggableSpi(ICRouterAdapterDelegate.class);
            if (delegate != null && delegate.shouldHandleQuickAction(eventType, eventLabel, aweme.getAwemeRawAd())) {
                final IShopifySkuCheckoutService iShopifySkuCheckoutService = PluggableExtentionKt.pluggableSpi(IShopifySkuCheckoutService.class);
                final IAdLandingPagePopUpService iAdLandingPagePopUpService = PluggableExtentionKt.pluggableSpi(IAdLandingPagePopUpService.class);
                final Activity findActivity2 = ActivityResolver2.findActivity(findActivity);
                if (iShopifySkuCheckoutService != null && findActivity2 != null && aweme.getAwemeRawAd() != null && aweme.getAwemeRawAd().getQuickActionModel() != null) {
                    final String shopifyPid = aweme.getAwemeRawAd().getQuickActionModel().getShopifyPid();
                    final String webUrl = aweme.getAwemeRawAd().getWebUrl();
                    if (aweme.getAwemeRawAd().getQuickActionModel().getQuickActionType() == 1) {
                        if (iShopifySkuCheckoutService.openSkuCheckout(findActivity2, aweme, webUrl, shopifyPid, eventLabel)) {
                            return true;
                        }
                    } else if (iAdLandingPagePopUpService != null && aweme.getAwemeRawAd().getQuickActionModel().getQuickActionType() == 3) {
                        final AdLandingModel landingModel = iAdLandingPagePopUpService.buildLandingModel(aweme, aweme.getAwemeRawAd());
                        if (findActivity2 instanceof HostActivity && landingModel != null && iAdLandingPagePopUpService.showPopUp((HostActivity) findActivity2, landingModel, aweme.getAwemeRawAd().getQuickActionModel(), aweme, 3, eventLabel)) {
                            return true;
                        }
                    }
                }
            }
        } else if (eventType == 85) {
            final IAnoleProductTilesService tilesService = AnoleProductTilesServiceImpl.getInstance();
            final IAdPhotoModeService iAdPhotoModeService = ServiceManager.get().getService(IAdPhotoModeService.class);
            // Missing tile or photo-mode services end the click with false, while an invalid
            // active index instead falls through to the general routing.
            if (iAdPhotoModeService == null || tilesService == null) {
                return false;
            }
            final int activeIndex = tilesService.getActiveIndex();
            if (!AdUtils2.isActiveIndexInvalid(activeIndex, aweme)) {
                AdEventLogger4.logEvent(findActivity, aweme, null, "tiles");
                return handleCarouselMultiJump(eventType, activeIndex, findActivity, aweme);
            }
        } else if (eventType == 2 && AdUtils2.isPhotoModeEligible(aweme)) {
            final IAdPhotoModeService iAdPhotoModeService2 = ServiceManager.get().getService(IAdPhotoModeService.class);
            if (iAdPhotoModeService2 == null) {
                return false;
            }
            final int activeIndex = iAdPhotoModeService2.getActiveIndex();
            if (!AdUtils2.isActiveIndexInvalid(activeIndex, aweme)) {
                AdEventLogger4.logEvent(findActivity, aweme, null, "button");
                return handleCarouselMultiJump(eventType, activeIndex, findActivity, aweme);
            }
        }
        // The carousel jump's own result is ignored: once the photo-mode service claims the ad,
        // the click is reported as handled.
        if (ServiceManager.get().getService(IAdPhotoModeService.class).shouldHandleCarouselJump(aweme)) {
            ServiceManager.get().getService(IAdSceneService.class).onAdJump();
            AdFacade.reportAdEvent(findActivity, aweme, eventType);
            handleCarouselMultiJump(eventType, ServiceManager.get().getService(IAdPhotoModeService.class).getActiveIndex(), findActivity, aweme);
            return true;
        }
        // A separate final copy is needed because findActivity is reassigned above, and the lambda
        // may only capture effectively final locals. The live room checker receives
        // dispatchAdClick as its fallback.
        final Context fActivity = findActivity;
        if (AdLiveRoomChecker.tryLiveRoomJump(findActivity, aweme, eventType, () -> AdClickRouter.dispatchAdClick(fActivity, aweme, eventType, callback))) {
            return true;
        }
        ServiceManager.get().getService(ICommerceService.class).getPreviewAdsService().isEnabled();
        // Only ads that are not commerce deep links, card, no-jump or live ads take the dispatch
        // route; the others open through the landing launcher and report false.
        if (!AdUtils2.isCommerceDeepLink(aweme) && !AdUtils.isCardAd(aweme) && !AdUtils2.isNoJumpAd(aweme) && !AdUtils2.isLiveAd(aweme)) {
            return dispatchAdClick(findActivity, aweme, eventType, callback);
        }
        AdLandingLauncher.INSTANCE.launch(findActivity, aweme, eventType, null, true);
        return false;
    }

    /**
     * Opens the store for the ad's package with its click id. s is the label passed to the store
     * logging calls, and openIntentSource selects the event and button labels of the open_store
     * event. A blocked ad shows a toast when an activity exists and returns true without opening;
     * a null ad or raw ad returns false.
     */
    public static boolean openAppStore(final Context context,
                                       final Aweme aweme, final String s, final int openIntentSource) {
        AutoDFIDManager.register(new AutoDfidInfo[]{new AutoDfidInfo(1207965953, new int[]{11098, 11097, 11094, 11093, 11092, 11091, 11090, 11089, 11088, 11087, 11086, 11085})});
        try {
            if (aweme != null && aweme.getAwemeRawAd() != null) {
                if (AdUtils2.isBlockedAd(aweme)) {
                    final Activity findActivity = ActivityResolver2.findActivity(context);
                    if (findActivity != null) {
                        final ToastBuilder6 toastBuilder = new ToastBuilder6(findActivity);
                        toastBuilder.setTextRes(R.string.c57);
                        toastBuilder.show();
                    }
                    return true;
                }
                final String packageName = aweme.getAwemeRawAd().getPackageName();
                final String clickId = aweme.getAwemeRawAd().getClickId();
                // The start is logged before the attempt, while the end and the open_store event
                // are logged only when the scheme opener reports success.
                GooglePlayAdLogger.logOpenGooglePlay(aweme.getAwemeRawAd(), s, packageName, clickId);
                final boolean openSchemeWithPackage = openSchemeWithPackage(context, packageName, clickId);
                if (openSchemeWithPackage) {
                    GooglePlayAdLogger.logOpenGooglePlayEnd(aweme.getAwemeRawAd(), s, packageName, clickId);
                    new AdAwemeLogger(aweme).logAd(AdLogInstance.INSTANCE.createEvent(AdLabelUtilsKt.getEventLabel(openIntentSource), "open_store", AdLabelUtilsKt.getButtonLabel(openIntentSource), new EventParam5[0]));
                }
                return openSchemeWithPackage;
            }
            return false;
        } finally {
            AutoDFIDManager.unregister();
        }
    }

    /**
     * Passes s in the package-name position with no click id, sharing the scheme path with
     * openAppStore.
     */
    public static boolean openSchemaUrl(final Context context, final String s) {
        AutoDFIDManager.register(new AutoDfidInfo[]{new AutoDfidInfo(1207965953, new int[]{11098, 11097, 11094, 11093, 11092, 11091, 11090, 11089, 11088, 11087, 11086, 11085})});
        try {
            return openSchemeWithPackage(context, s, null);
        } finally {
            AutoDFIDManager.unregister();
        }
    }

    /**
     * Delegates to the scheme opener, wrapped in its own register and unregister pair even when
     * openAppStore has already registered one around this call.
     */
    public static boolean openSchemeWithPackage(final Context context,
                                                final String s, final String s2) {
        AutoDFIDManager.register(new AutoDfidInfo[]{new AutoDfidInfo(1207965953, new int[]{11098, 11097, 11094, 11093, 11092, 11091, 11090, 11089, 11088, 11087, 11086, 11085})});
        try {
            return AdSchemeOpener.openSchemeUri(context, s, s2);
        } finally {
            AutoDFIDManager.unregister();
        }
    }
}
