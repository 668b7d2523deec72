/*
 * Static entry points that pass ad lifecycle events (load, start, focus, visibility, dismiss,
 * exit, back, swipe, clicks) to one AdActionDelegate installed by init. Before passing an event
 * on, each method screens out null arguments and items that are not ad traffic, pseudo ads, series
 * ads or monetization traffic, as that method requires. While no delegate is set, the delegate
 * calls are skipped and the boolean queries return false. Viewability reporting goes to the
 * IMRCManager from getMrcManager, with enter-from strings mapped by toFeedType. onAdEvent and
 * onAdFocusChanged share the skipNextEvent flag, and applySlideOffset picks the page offset for a
 * swipe.
 */
package app.ui;

import Y.AObjectS353S0100000_25;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.commercialize.measurement.IMeasurementService;
import com.ss.android.ugc.aweme.commercialize.measurement.mrc.IMRCManager;
import com.ss.android.ugc.aweme.commercialize.measurement.mrc.MRCManager;
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceService;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.aweme.feed.model.ad.LeftSlideConfig;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.text.a0;

public final class AdFacade implements AdComponentInitializer {
    /**
     * Written only by init; while it is null, every delegate call in this class is skipped.
     */
    public static AdActionDelegate delegate = null;
    public static final AdFacade INSTANCE = new AdFacade();
    /**
     * Set by a type 3 event in onAdEvent so that the next type 1 or type 2 event is dropped;
     * dropping that event, or any onAdFocusChanged call, clears it again.
     */
    public static boolean skipNextEvent = false;

    /**
     * Calls offsetSetter exactly once. For eligible ad traffic with a positive ratio, the offset
     * is 1 minus the ratio, so a ratio of 0.3 gives 0.7. An item is eligible if it is a promotion
     * landing page that is not a splash ad, or if it passes the draw ad check. In all other cases
     * a left slide distance threshold of 0.25 gives 0.75, and with no threshold the offset is 0.
     */
    public static final void applySlideOffset(Aweme aweme, String str, AObjectS353S0100000_25 offsetSetter) {
        boolean z;
        boolean z2;
        if (aweme == null || !AwemeExtKt.isAdTraffic(aweme)) {
            z = false;
        } else {
            z = true;
        }
        if (z) {
            // z is reused from here on as the promotion landing page flag.
            if (AdUtils2.isPromotionLandingPage(aweme)) {
                z = true;
            } else {
                z = false;
            }
            // Splash ads and ads that are not landing pages must pass the draw ad slide check;
            // landing pages that are not splash ads skip it.
            if (!z || AdUtils2.isSplashAd(aweme)) {
                AdLabelUtilsKt.logHomepageHot(str);
                z2 = AdUtils2.isDrawAdEligible(aweme, "draw_ad", "slide");
            } else {
                z2 = true;
            }
            if (z2 && Float.valueOf(RatioSettingH.getRatio()).floatValue() > 0.0f) {
                offsetSetter.invoke(Float.valueOf(1.0f - RatioSettingH.getRatio()));
                StringBuilderUtils.buildString(StringBuilderUtils.obtainBuilder().append("setPageOffset ").append(RatioSettingH.getRatio()));
                return;
            }
        }
        // Reached for non-ad items, ineligible ads, or a ratio of zero or less.
        LeftSlideConfig leftSlideConfig = null;
        if (aweme != null) {
            AwemeRawAd awemeRawAd = aweme.getAwemeRawAd();
            if (awemeRawAd != null) {
                leftSlideConfig = awemeRawAd.getLeftSlideConfig();
            }
        }
        Float valueOf = leftSlideConfig != null ? leftSlideConfig.getDistanceThreshold() : null;
        if (valueOf != null) {
            offsetSetter.invoke(Float.valueOf(1 - valueOf.floatValue()));
            StringBuilderUtils.buildString(StringBuilderUtils.obtainBuilder().append("setPageOffset ").append(valueOf));
            return;
        }
        offsetSetter.invoke(Float.valueOf(0.0f));
    }

    /**
     * Forwards with no traffic check, unlike onAdLoad; aweme2 and str2 are passed through
     * unchanged.
     */
    public static final void onAdLoadWithParent(Aweme aweme, Context context, Aweme aweme2, String str, PlaybackTimings playbackTimings, int i, String str2) {
        AdActionDelegate adActionDelegate;
        if (aweme != null && context != null && (adActionDelegate = delegate) != null) {
            adActionDelegate.notifyAdLoad(aweme, context, aweme2, str, playbackTimings, i, str2);
        }
    }

    /**
     * Returns false when an argument is null, when the item is neither ad traffic nor a pseudo ad,
     * or when no delegate is set; otherwise the delegate decides.
     */
    public static final boolean isAdBackHandled(Context context, Aweme aweme, int i) {
        AdActionDelegate adActionDelegate;
        if (aweme != null && context != null && (AwemeExtKt.isAdTraffic(aweme) || AwemeExtKt.isPseudoAd(aweme)) && (adActionDelegate = delegate) != null) {
            return adActionDelegate.handleAdBack(context, aweme, i);
        }
        return false;
    }

    /**
     * Same traffic filter as isAdBackHandled, but context and aweme are not null-checked first.
     */
    @Annotation2
    public static final boolean checkAdBack(Context context, Aweme aweme, int i) {
        if (!AwemeExtKt.isAdTraffic(aweme) && !AwemeExtKt.isPseudoAd(aweme)) {
            return false;
        }
        AdActionDelegate adActionDelegate = delegate;
        if (adActionDelegate != null) {
            return adActionDelegate.checkAdBack(context, aweme, i);
        }
        return false;
    }

    /**
     * The delegate call and the e-commerce log are independent: the log with code 3 is sent for
     * e-commerce ad videos even when no delegate is set.
     */
    public static final void reportEcomVideo(Context context, Aweme aweme) {
        AdActionDelegate adActionDelegate;
        if (aweme != null && context != null && (AwemeExtKt.isAdTraffic(aweme) || AwemeExtKt.isPseudoAd(aweme))) {
            if ((adActionDelegate = delegate) != null) {
                adActionDelegate.onEcomVideo(context, aweme);
            }
            if (ServiceManager.get().getService(IECommerceService.class).isECADVideo(aweme)) {
                String generateTrackId = ServiceManager.get().getService(IECommerceService.class).generateTrackId(aweme);
                ServiceManager.get().getService(IECommerceService.class).reportAdVideoLog(aweme, false, 3, generateTrackId);
            }
        }
    }

    /**
     * Forwards visibility only for non-null ad traffic or pseudo ads with a delegate present.
     */
    public static final void onAdVisibilityChanged(Context context, Aweme aweme, boolean z) {
        AdActionDelegate adActionDelegate;
        if (aweme == null || context == null || (!AwemeExtKt.isAdTraffic(aweme) && !AwemeExtKt.isPseudoAd(aweme)) || (adActionDelegate = delegate) == null) {
            return;
        }
        adActionDelegate.onAdVisibilityChanged(context, aweme, z);
    }

    /**
     * Gated on monetization traffic rather than ad traffic, and aweme itself is not null-checked
     * here.
     */
    public static final void onMonetizationClick(Aweme aweme, Context context, ClickTargetType type) {
        AdActionDelegate adActionDelegate;
        if (context != null && AwemeExtKt.isMonetizationTraffic(aweme) && (adActionDelegate = delegate) != null) {
            adActionDelegate.onMonetizationClick(aweme, context, type);
        }
    }

    /**
     * Mirrors reportEcomVideo, but the e-commerce log uses code 1 instead of 3.
     */
    public static final void onAdDismissed(Context context, Aweme aweme) {
        AdActionDelegate adActionDelegate;
        if (aweme != null && context != null && (AwemeExtKt.isAdTraffic(aweme) || AwemeExtKt.isPseudoAd(aweme))) {
            if ((adActionDelegate = delegate) != null) {
                adActionDelegate.onAdDismissed(context, aweme);
            }
            if (ServiceManager.get().getService(IECommerceService.class).isECADVideo(aweme)) {
                String generateTrackId = ServiceManager.get().getService(IECommerceService.class).generateTrackId(aweme);
                ServiceManager.get().getService(IECommerceService.class).reportAdVideoLog(aweme, false, 1, generateTrackId);
            }
        }
    }

    /**
     * Accepts series ads as well as ad traffic, and does not null-check aweme.
     */
    public static final void onAdLoad(Aweme aweme, Context context, String str, PlaybackTimings playbackTimings, int i) {
        AdActionDelegate adActionDelegate;
        if (context != null && (AwemeExtKt.isAdTraffic(aweme) || AdUtils2.isSeriesAd(aweme)) && (adActionDelegate = delegate) != null) {
            adActionDelegate.onAdLoad(aweme, context, str, playbackTimings, i);
        }
    }

    /**
     * Pseudo ads are excluded here, and the delegate receives no arguments.
     */
    public static final void onAdDetached(Context context, Aweme aweme) {
        AdActionDelegate adActionDelegate;
        if (aweme != null && context != null && AwemeExtKt.isAdTraffic(aweme) && (adActionDelegate = delegate) != null) {
            adActionDelegate.onAdDetached();
        }
    }

    public static final void onAdStart(Context context, Aweme aweme) {
        AdActionDelegate adActionDelegate;
        if (aweme != null && context != null && (AwemeExtKt.isAdTraffic(aweme) || AwemeExtKt.isPseudoAd(aweme)) && (adActionDelegate = delegate) != null) {
            adActionDelegate.onAdStart(context, aweme);
        }
    }

    /**
     * Returns false on null input, non-ad traffic or a missing delegate; f reaches the delegate
     * unchanged.
     */
    public static final boolean canSwipeAd(Aweme aweme, HostActivity activity, float f) {
        AdActionDelegate adActionDelegate;
        if (aweme == null || activity == null) {
            return false;
        }
        boolean isAdTraffic = AwemeExtKt.isAdTraffic(aweme);
        if (!isAdTraffic || (adActionDelegate = delegate) == null) {
            return false;
        }
        return adActionDelegate.canSwipeAd(aweme, activity, f);
    }

    /**
     * A registered IMRCManager service is used first; otherwise one MRCManager is created on first
     * use and kept in ServiceRegistry2.mrcManager.
     */
    public static IMRCManager getMrcManager() {
        Object service = ServiceRegistry2.getService(IMRCManager.class, false);
        if (service != null) {
            return (IMRCManager) service;
        }
        if (ServiceRegistry2.mrcManager == null) {
            synchronized (IMRCManager.class) {
                // The repeated test under the lock lets a thread that waited reuse the manager
                // made by the thread ahead of it.
                if (ServiceRegistry2.mrcManager == null) {
                    ServiceRegistry2.mrcManager = new MRCManager();
                }
            }
        }
        return ServiceRegistry2.mrcManager;
    }

    /**
     * Only ad traffic counts here, and no argument reaches the delegate.
     */
    public static final void onAdExit(Context context, Aweme aweme) {
        AdActionDelegate adActionDelegate;
        if (context != null && AwemeExtKt.isAdTraffic(aweme) && (adActionDelegate = delegate) != null) {
            adActionDelegate.onAdExit();
        }
    }

    /**
     * Only updates the manager's feed type; no event is reported.
     */
    public static final void reportMrcEvent(String str) {
        getMrcManager().setFeedType(toFeedType(str));
    }

    /**
     * No filtering: any context and string go straight to the delegate.
     */
    public static final void onAdPageChanged(Context context, String str) {
        AdActionDelegate adActionDelegate = delegate;
        if (adActionDelegate != null) {
            adActionDelegate.onAdPageChanged(context, str);
        }
    }

    /**
     * The delegate gets the arguments reordered as (i, j, context, aweme). The "over" MRC event is
     * reported for ad traffic and series ads even when no delegate is set.
     */
    public static final void onAdOver(Aweme aweme, Context context, long j, int i, String str) {
        AdActionDelegate adActionDelegate;
        if (context != null && (AwemeExtKt.isAdTraffic(aweme) || AdUtils2.isSeriesAd(aweme))) {
            if ((adActionDelegate = delegate) != null) {
                adActionDelegate.onAdOver(i, j, context, aweme);
            }
            getMrcManager().reportEvent("over", aweme, toFeedType(str));
        }
    }

    /**
     * Null strings and strings for which a0.LJJJ returns true start no measurement.
     */
    public static final void onMeasurementStart(String str) {
        if (str != null && !a0.LJJJ(str)) {
            getMrcManager().startMeasurement(str);
        }
    }

    /**
     * Nothing happens unless str2 is non-null and a0.LJJJ returns false for it. The view is
     * registered for any non-null aweme and context, while the measurement service start and
     * progress report run only for ad traffic.
     */
    public static final void registerMeasurement(Aweme aweme, Context context, String str, View view, String str2, AdCallbackParams adCallbackParams, FeedSettingsProvider settingsProvider) {
        if (str2 == null || a0.LJJJ(str2)) {
            return;
        }
        if (aweme != null && context != null) {
            // The feed type comes from str, and the callback params and settings are wrapped in a
            // PlaybackState7.
            getMrcManager().registerView(aweme, context, toFeedType(str), view, str2, new PlaybackState7(adCallbackParams, settingsProvider));
            if (AwemeExtKt.isAdTraffic(aweme)) {
                ServiceManager.get().getService(IMeasurementService.class).initialize();
                AdPlayProgressReporter.reportAdMeasurement(str2);
            }
        }
    }

    /**
     * The flag is cleared before the checks, so even a filtered-out call cancels a pending skip.
     */
    public static final void onAdFocusChanged(Aweme aweme, Context context, boolean z, boolean z2) {
        AdActionDelegate adActionDelegate;
        skipNextEvent = false;
        if (aweme == null || context == null || (!AwemeExtKt.isAdTraffic(aweme) && !AwemeExtKt.isPseudoAd(aweme)) || (adActionDelegate = delegate) == null) {
            return;
        }
        adActionDelegate.onAdFocusChanged(aweme, context, z, z2);
    }

    /**
     * Runs only for non-null ad traffic or series ads that are not live ads. For the sequence 3,
     * 1, 1, the delegate sees type 3 and the second type 1, because the first type 1 is swallowed.
     * Any other value of i does nothing.
     */
    public static final void onAdEvent(int i, int i2, Context context, Aweme aweme) {
        if (aweme != null && context != null && (AwemeExtKt.isAdTraffic(aweme) || AdUtils2.isSeriesAd(aweme)) && !AdUtils2.isLiveAd(aweme)) {
            AdActionDelegate adActionDelegate = delegate;
            if (i == 1) {
                if (skipNextEvent) {
                    skipNextEvent = false;
                    return;
                }
                if (adActionDelegate != null) {
                    adActionDelegate.onAdEventType1(context, aweme, i2);
                }
            } else if (i == 2) {
                if (skipNextEvent) {
                    skipNextEvent = false;
                    return;
                }
                if (adActionDelegate != null) {
                    adActionDelegate.onAdEventType2(context, aweme, i2);
                }
            } else if (i == 3) {
                // Armed before the delegate call, and also when no delegate is set, so the skip
                // happens either way.
                skipNextEvent = true;
                if (adActionDelegate != null) {
                    adActionDelegate.onAdEventType3(context, aweme);
                }
            }
        }
    }

    /**
     * str must not be null, since a String switch throws NullPointerException on null. For example
     * "homepage_hot" maps to RECOMMEND_FEED, and any string not listed maps to DEFAULT.
     */
    public static FeedType4 toFeedType(String str) {
        FeedType4 feedType4;
        switch (str) {
            case "homepage_follow":
                feedType4 = FeedType4.FOLLOWING_FEED;
                return feedType4;
            case "homepage_popular":
                feedType4 = FeedType4.POPULAR_FEED;
                return feedType4;
            case "general_search":
                feedType4 = FeedType4.SEARCH;
                return feedType4;
            case "homepage_hot":
                feedType4 = FeedType4.RECOMMEND_FEED;
                return feedType4;
            default:
                return FeedType4.DEFAULT;
        }
    }

    /**
     * Replaces any earlier delegate; callbackHandler must be an AdActionDelegate or the cast
     * throws ClassCastException.
     */
    @Override
    public final void init(AdSceneCallbackBase adSceneCallbackBase) {
        delegate = (AdActionDelegate) adSceneCallbackBase.callbackHandler;
    }
}
