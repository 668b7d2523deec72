/*
 * Runs one of twenty-four small tasks from a single Runnable type: header animations, ad and
 * play-event reporting, web bridge calls, checkout messages and web request failure reports. The
 * integer $t picks the task, and three untyped captured values feed it. The constructor stores the
 * values and the selector. run() switches on the selector and calls a static helper, and most
 * helpers wrap an instance method in a TraceLogger section with a catch that consults
 * ExceptionFilter. Each task casts first, second and third to the types it expects, so whoever
 * builds the runnable must pass them in that task's order. No task writes these fields back.
 */
package Y;

import X.AbstractBridge;
import X.ActionModeHost;
import X.ActionParam;
import X.AdBridgeService;
import X.AdDebugFlags;
import X.AdEventBuilder2;
import X.AdEventFactory2;
import X.AdEventLogger4;
import X.AdFeedCallback;
import X.AdHistoryHolder;
import X.AdInfoHolder;
import X.AdLabelView;
import X.AdLandingHost;
import X.AdRequest;
import X.AdRequestHolder;
import X.AdUtils2;
import X.AdWebModel;
import X.AnimatorHolder5;
import X.BooleanHolder;
import X.BridgeErrorFactory;
import X.BridgeInvocation;
import X.BridgeReport;
import X.CacheStore4;
import X.CacheStoreHolder;
import X.CheckoutEventDispatcher;
import X.CheckoutMessageHandler;
import X.ClickEventType4;
import X.CloudStorageMethod;
import X.CloudStorageParamsImpl;
import X.CommerceLandPageSSPLifeCycle;
import X.CreativeInfo2;
import X.DebugLog;
import X.DeferredRunner;
import X.DetailBaseAbilityResolver;
import X.EmptyList2;
import X.EventLogger4;
import X.EventParamsBuilder;
import X.ExceptionFilter;
import X.FeedAdLynxStickerPreloadFeature;
import X.FeedAdStickerHolder;
import X.GsonHelper2;
import X.GsonProviderHolder;
import X.HttpMethod6;
import X.JsbException;
import X.LogLevel7;
import X.Logger14;
import X.NativeInfoBuilder;
import X.OmsdkParams;
import X.OmsdkService;
import X.OmsdkSession;
import X.PanelContext;
import X.RequestFailure;
import X.Result2;
import X.ResultFailure;
import X.RewardAdController2;
import X.RewardRequestClient;
import X.RtlUtils6;
import X.SizeHolder;
import X.SparkView;
import X.SquareMusicTip;
import X.SspContext;
import X.StickerShowListener;
import X.StorageCompletionBlock;
import X.StringBuilderUtils;
import X.TraceLogger;
import X.UrlUtils5;
import X.UserStorageHandler;
import X.ValueBox;
import X.ViewUtils5;
import X.WebReporter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bytedance.android.monitorV2.webview.WebViewMonitorHelper;
import com.bytedance.ies.web.jsbridge2.TimeLineEvent;
import com.bytedance.lynx.hybrid.webkit.ttwebview.TTWebViewHelper;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.Gson;
import com.shopify.checkout.models.CheckoutCompletedPayload;
import com.shopify.checkout.models.CheckoutStatePayload;
import com.shopify.checkout.models.InitPayload;
import com.shopify.checkout.models.LocalePayload;
import com.shopify.checkout.models.ProgressButton;
import com.shopify.checkout.models.ProgressButtonStage;
import com.shopify.checkout.models.ProgressButtonState;
import com.shopify.checkout.models.errors.InternalErrorCode;
import com.shopify.checkout.models.errors.InternalErrorPayload;
import com.shopify.checkout.models.errors.InternalErrorReasons;
import com.shopify.checkout.webMessage.ShopifyWebMessage;
import com.ss.android.common.applog.AppLog;
import com.ss.android.ugc.aweme.ad.feed.adexperience.ImageInfo;
import com.ss.android.ugc.aweme.ad.feed.lynx.AbstractFeedLynxView;
import com.ss.android.ugc.aweme.ad.feed.sticker.FeedAdLynxSticker;
import com.ss.android.ugc.aweme.api.component.videoshrink.CommerceLandingPageVideoShrinkComponent;
import com.ss.android.ugc.aweme.checkout.ShopifyCheckoutMessageBridge;
import com.ss.android.ugc.aweme.commercialize.feed.CommerceVideoDelegateKt;
import com.ss.android.ugc.aweme.commercialize.feed.assem.popup.assem.AbsAdPopUpWebPageAssem;
import com.ss.android.ugc.aweme.commercialize.model.AdStickerData;
import com.ss.android.ugc.aweme.compliance.sandbox.webview.TTHYBRIDXHR;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.aweme.history.model.AdWebHistoryAdInfo;
import com.ss.android.ugc.aweme.history.model.AdWebHistoryRawAdInfo;
import com.ss.android.ugc.aweme.web.realtimeres.CommerceLandPageRealtimeResourceModule;
import com.ss.android.ugc.feed.platform.cell.BaseCellLogicComponent;
import com.ss.android.ugc.feed.platform.fragment.IDetailBaseAbility;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

/**
 * Merged runnable; {@code $t} selects which task runs, the three captured values are task specific.
 */
public class ARunnableS56S0300000_16 implements Runnable {
    /**
     * Task selector, read only by run(). Values 0 through 23 each map to one helper; any other
     * value makes run() return without doing anything.
     */
    public final /* synthetic */ int $t;
    /**
     * The three captured values have no fixed type, and each task casts them itself. A value of
     * the wrong type therefore fails with ClassCastException only when the task runs. For example,
     * task 12 expects a RewardRequestClient, a Map of request values and a Function1 callback, in
     * that order.
     */
    public Object first;
    public Object second;
    public Object third;

    /**
     * Takes the captured values before the selector, so the integer is the last argument even
     * though it is stored first.
     */
    public ARunnableS56S0300000_16(Object obj, Object obj2, Object obj3, int i) {
        this.$t = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void run() {
        // Each case hands this instance to a static helper and returns at once, so exactly one
        // task runs per call and no case falls through into another.
        switch (this.$t) {
            case 0:
                runHeaderScrollIn(this);
                return;
            case 1:
                runHeaderScrollOut(this);
                return;
            case 2:
                runUpdateMusicText(this);
                return;
            case 3:
                runInvokeBridgeMethod(this);
                return;
            case 4:
                runOnLoadUrl(this);
                return;
            case 5:
                runOnShrinkHide(this);
                return;
            case 6:
                runPostCheckoutMessage(this);
                return;
            case 7:
                runReadMainFrameUrl(this);
                return;
            case 8:
                runReportJsbRequestFailure(this);
                return;
            case 9:
                runReportParseJsbFailure(this);
                return;
            case 10:
                runReportTtnetFailure(this);
                return;
            case 11:
                runFirstLoopPreconnect(this);
                return;
            case 12:
                runRequestRewardAds(this);
                return;
            case 13:
                runReportAd(this);
                return;
            case 14:
                runShowPopUpWebPage(this);
                return;
            case 15:
                runOmsdkClick(this);
                return;
            case 16:
                runHandleUserStorage(this);
                return;
            case 17:
                runShowSticker(this);
                return;
            case 18:
                runLabelAfterVisible(this);
                return;
            case 19:
                runAfterVisible(this);
                return;
            case 20:
                runUpdateAdHistory(this);
                return;
            case 21:
                runRequestGmtRewardAds(this);
                return;
            case 22:
                runTrackPlay2s(this);
                return;
            case 23:
                runTrackPlay6s(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        // Prefixes the selector so that a log or trace line can tell which task a queued instance
        // carries: for selector 5, the text is 5, an underscore, then the default Object text.
        return this.$t + "_" + super.toString();
    }

    /**
     * Each wrapped helper opens a trace section, runs its task and closes the section. A throwable
     * that ExceptionFilter.shouldIgnore accepts is swallowed and the section still closes. Any
     * other throwable is rethrown, and TraceLogger.end is then not reached.
     */
    public static final void runHeaderScrollIn(ARunnableS56S0300000_16 runnable) {
        TraceLogger.begin("HeaderFrameLayout@b8e3.headerScrollIn$$inlined$headerScrollAnim$1");
        try {
            // Animates the header scroll offset toward the header's full measured height; see
            // headerScrollIn.
            runnable.headerScrollIn();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("HeaderFrameLayout@b8e3.headerScrollIn$$inlined$headerScrollAnim$1");
    }

    public static final void runHeaderScrollOut(ARunnableS56S0300000_16 runnable) {
        TraceLogger.begin("HeaderFrameLayout@b8e3.headerScrollOut$$inlined$headerScrollAnim$default$1");
        try {
            // Animates the header scroll offset back to zero; see headerScrollOut.
            runnable.headerScrollOut();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("HeaderFrameLayout@b8e3.headerScrollOut$$inlined$headerScrollAnim$default$1");
    }

    public static final void runReportTtnetFailure(ARunnableS56S0300000_16 runnable) {
        TraceLogger.begin("WebViewTTnetHook@3785.ttnetRequest$4");
        try {
            // Logs a failed network request made for a web view; see reportTtnetFailure.
            runnable.reportTtnetFailure();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("WebViewTTnetHook@3785.ttnetRequest$4");
    }

    public static final void runFirstLoopPreconnect(ARunnableS56S0300000_16 runnable) {
        TraceLogger.begin("CommerceLandPageRealtimeResourceModule@7cec.doFirstHoopPreconnect$1");
        try {
            // Preconnects to landing-page URLs and reports whether the attempts succeeded; see
            // firstLoopPreconnect.
            runnable.firstLoopPreconnect();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("CommerceLandPageRealtimeResourceModule@7cec.doFirstHoopPreconnect$1");
    }

    public static final void runRequestRewardAds(ARunnableS56S0300000_16 runnable) {
        TraceLogger.begin("RewardAdCacheManager@34ce.tryRequestDataFromStartApi$4");
        try {
            // Calling getClass on the shared instance makes a missing instance fail here with
            // NullPointerException before any request is made. The debug flags are initialised
            // next, ahead of the request. The GET request uses the incentive endpoint path, null
            // for the third argument, the Map in second as parameters and the Function1 in third
            // as the callback.
            AdRequestHolder.instance.getClass();
            AdDebugFlags.init();
            ((RewardRequestClient) runnable.first)
                    .request(HttpMethod6.GET, "/tiktok/v1/ad/incentive/", null, (Map) runnable.second, (Function1) runnable.third);
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("RewardAdCacheManager@34ce.tryRequestDataFromStartApi$4");
    }

    public static final void runReportAd(ARunnableS56S0300000_16 runnable) {
        TraceLogger.begin("CommerceReportReportModule@4854.reportAd$3");
        try {
            // Stores the ad report data in the cache and verifies the write; see reportAd.
            runnable.reportAd();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("CommerceReportReportModule@4854.reportAd$3");
    }

    public static final void runShowPopUpWebPage(ARunnableS56S0300000_16 runnable) {
        TraceLogger.begin("AbsAdPopUpWebPageAssem@daba.show$1$1$1");
        // Binds the action first, and only then copies the host's current action mode value into
        // the pop-up's web model. The model therefore records the mode as it stands after binding.
        try {
            ((ActionModeHost) runnable.first).bindAction((ActionParam) runnable.second);
            ((AbsAdPopUpWebPageAssem) runnable.third).getWebModel().actionMode = ((ActionModeHost) runnable.first).getActionMode().modeValue;
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("AbsAdPopUpWebPageAssem@daba.show$1$1$1");
    }

    public static final void runOmsdkClick(ARunnableS56S0300000_16 runnable) {
        TraceLogger.begin("BaseOMSDKServiceImpl@6d53.click$interact$1");
        try {
            // Opens a session from the parameters in second and the context in third, with null as
            // the third argument and an empty list as the fourth. The click event is fired only
            // when a session comes back, so a null session records nothing.
            OmsdkSession createSession = ((OmsdkService) runnable.first).createSession((OmsdkParams) runnable.second, (Context) runnable.third, null, EmptyList2.INSTANCE);
            if (createSession != null) {
                createSession.fireEvent(ClickEventType4.CLICK);
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("BaseOMSDKServiceImpl@6d53.click$interact$1");
    }

    public static final void runHandleUserStorage(ARunnableS56S0300000_16 runnable) {
        TraceLogger.begin("MinisUserStorageAPIMethodNative@c782.handle$1");
        try {
            CloudStorageMethod cloudStorageMethod = (CloudStorageMethod) runnable.first;
            JSONObject jSONObject = (JSONObject) runnable.second;
            // getClass is called so that a null method object fails here with NullPointerException
            // before the storage parameters are built from the JSON in second.
            cloudStorageMethod.getClass();
            CloudStorageParamsImpl storageParams = new CloudStorageParamsImpl(jSONObject);
            // The completion block receives the same method object from first and the Number from
            // third, so the handler's outcome is routed back through them.
            new UserStorageHandler().handle(storageParams, new StorageCompletionBlock((CloudStorageMethod) runnable.first, (Number) runnable.third));
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("MinisUserStorageAPIMethodNative@c782.handle$1");
    }

    public static final void runShowSticker(ARunnableS56S0300000_16 runnable) {
        TraceLogger.begin("FeedAdLynxStickerDelegate@db60.show$showRunnable$1");
        try {
            // Sizes, positions and reveals the sticker, or records why it could not be shown; see
            // showSticker.
            runnable.showSticker();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("FeedAdLynxStickerDelegate@db60.show$showRunnable$1");
    }

    /**
     * Unlike the other helpers, this one catches nothing. The casts run before the trace section
     * opens, and any throwable from them or from the post call reaches the caller.
     */
    public static final void runLabelAfterVisible(ARunnableS56S0300000_16 runnable) {
        AdLabelView labelView = (AdLabelView) runnable.first;
        View view = (View) runnable.second;
        Runnable task = (Runnable) runnable.third;
        // getClass makes a null label view fail before the trace section opens.
        labelView.getClass();
        TraceLogger.begin("BaseAdBottomLabelView@6b7.afterVisibleToUser$1L");
        // Hands the view in second and the task in third to the label view, with false passed
        // through as given.
        labelView.postRunnable(view, task, false);
        TraceLogger.end("BaseAdBottomLabelView@6b7.afterVisibleToUser$1L");
    }

    public static final void runAfterVisible(ARunnableS56S0300000_16 runnable) {
        TraceLogger.begin("VisibleTaskUtil@78e8.afterVisibleToUser$2");
        // Passes the View in second, the Runnable in third and false to postWhenAttached on the
        // DeferredRunner in first.
        try {
            ((DeferredRunner) runnable.first).postWhenAttached((View) runnable.second, (Runnable) runnable.third, false);
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("VisibleTaskUtil@78e8.afterVisibleToUser$2");
    }

    public static final void runUpdateMusicText(ARunnableS56S0300000_16 runnable) {
        TraceLogger.begin("MusicBottomAction@5b46.updateUI$1");
        try {
            // The text is set only while the View in first still has a parent. A tip that arrives
            // after that view has left its parent changes nothing.
            if (((View) runnable.first).getParent() != null) {
                ((TextView) runnable.second).setText(((SquareMusicTip) runnable.third).getText());
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("MusicBottomAction@5b46.updateUI$1");
    }

    public static final void runUpdateAdHistory(ARunnableS56S0300000_16 runnable) {
        TraceLogger.begin("AdWebHistoryManager@40b0.updateCurrentAdInfo$1");
        try {
            // Replaces the ad info of the current history item; see updateAdHistory.
            runnable.updateAdHistory();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("AdWebHistoryManager@40b0.updateCurrentAdInfo$1");
    }

    public static final void runRequestGmtRewardAds(ARunnableS56S0300000_16 runnable) {
        TraceLogger.begin("GmtRewardAdCacheManager@e95.tryRequestDataFromStartApi$4");
        // Same request shape as task 12, but through RewardAdController2 with AdRequest.GET. It
        // has no holder check and no debug flag initialisation beforehand.
        try {
            ((RewardAdController2) runnable.first)
                    .request(AdRequest.GET, "/tiktok/v1/ad/incentive/", null, (Map) runnable.second, (Function1) runnable.third);
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("GmtRewardAdCacheManager@e95.tryRequestDataFromStartApi$4");
    }

    public static final void runTrackPlay2s(ARunnableS56S0300000_16 runnable) {
        TraceLogger.begin("CommerceVideoDelegateKt@740c.resumePlayProgressTrackInSearch$2");
        try {
            // Sends the play_2s event unless the set in first already holds it; see trackPlay2s.
            runnable.trackPlay2s();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("CommerceVideoDelegateKt@740c.resumePlayProgressTrackInSearch$2");
    }

    public static final void runTrackPlay6s(ARunnableS56S0300000_16 runnable) {
        TraceLogger.begin("CommerceVideoDelegateKt@740c.resumePlayProgressTrackInSearch$3");
        try {
            // Sends the play_6s events unless the set in first already holds the label; see
            // trackPlay6s.
            runnable.trackPlay6s();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("CommerceVideoDelegateKt@740c.resumePlayProgressTrackInSearch$3");
    }

    public static final void runInvokeBridgeMethod(ARunnableS56S0300000_16 runnable) {
        TraceLogger.begin("AbstractBridge@7380.invokeMethod$3");
        try {
            // Dispatches or rejects a bridge invocation; see invokeBridgeMethod.
            runnable.invokeBridgeMethod();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("AbstractBridge@7380.invokeMethod$3");
    }

    public static final void runOnLoadUrl(ARunnableS56S0300000_16 runnable) {
        TraceLogger.begin("CommerceLandPageSSPLifeCycle@86e2.onLoadUrl$1");
        try {
            // Attaches the web view to the SSP context and logs it; see onLoadUrl.
            runnable.onLoadUrl();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("CommerceLandPageSSPLifeCycle@86e2.onLoadUrl$1");
    }

    public static final void runOnShrinkHide(ARunnableS56S0300000_16 runnable) {
        TraceLogger.begin("CommerceLandingPageVideoShrinkComponent@dd67.onHide$2");
        try {
            // Resets the shrink component and may leave the detail page; see onShrinkHide.
            runnable.onShrinkHide();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("CommerceLandingPageVideoShrinkComponent@dd67.onHide$2");
    }

    public static final void runPostCheckoutMessage(ARunnableS56S0300000_16 runnable) {
        TraceLogger.begin("ShopifyCheckoutMessageBridge@3caa.postMessage$1");
        try {
            // Decodes a checkout message and forwards it to the listener; see postCheckoutMessage.
            runnable.postCheckoutMessage();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("ShopifyCheckoutMessageBridge@3caa.postMessage$1");
    }

    public static final void runReadMainFrameUrl(ARunnableS56S0300000_16 runnable) {
        TraceLogger.begin("TTHYBRIDXHR@9107.postMessage$1$2$1");
        try {
            // Hands the web view's URL to a thread waiting on the CountDownLatch in third. A null
            // URL is stored as the empty string. countDown comes after the write, so the latch's
            // happens-before guarantee lets the released thread read the stored value.
            ValueBox urlBox = (ValueBox) runnable.first;
            String url = ((TTHYBRIDXHR) runnable.second).webView.getUrl();
            urlBox.element = url == null ? "" : url;
            ((CountDownLatch) runnable.third).countDown();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("TTHYBRIDXHR@9107.postMessage$1$2$1");
    }

    public static final void runReportJsbRequestFailure(ARunnableS56S0300000_16 runnable) {
        TraceLogger.begin("TTHYBRIDXHR@9107.postMessage$1$2$3");
        try {
            // Reports the jsb_request phase failure to the web view monitor; see
            // reportJsbRequestFailure.
            runnable.reportJsbRequestFailure();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("TTHYBRIDXHR@9107.postMessage$1$2$3");
    }

    public static final void runReportParseJsbFailure(ARunnableS56S0300000_16 runnable) {
        TraceLogger.begin("TTHYBRIDXHR@9107.postMessage$2");
        try {
            // Reports the parse_jsb phase failure to the web view monitor; see
            // reportParseJsbFailure.
            runnable.reportParseJsbFailure();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("TTHYBRIDXHR@9107.postMessage$2");
    }

    /**
     * Scrolls the header in by animating the scroll offset of the holder in second toward the
     * measured height of the View in first.
     */
    public final void headerScrollIn() {
        if (((View) first).getMeasuredHeight() <= 0) {
            AnimatorHolder5 holder = (AnimatorHolder5) this.second;
            AnimatorHolder5.prepareScroll(holder, (View) first, holder.scrollMin, holder.scrollMax);
        }
        // If the header has not been measured yet (height 0 or less), prepareScroll runs above
        // with the holder's scroll bounds, so the height read here comes after that preparation.
        // ObjectAnimator drives the scrollOffset property of the holder in second, which by the
        // property-name convention calls setScrollOffset on it. The start value comes from the
        // holder in third. Example: an offset of 40 and a height of 180 animate from 40 to 180
        // over 250 ms.
        ObjectAnimator ofInt = ObjectAnimator.ofInt((AnimatorHolder5) this.second, "scrollOffset",
                new int[]{((AnimatorHolder5) third).getScrollOffset(), ((View) first).getMeasuredHeight()});
        ofInt.setInterpolator(new AccelerateDecelerateInterpolator());
        ofInt.setDuration(250L);
        // The update listener and the animator listener both get 0 here and 1 in headerScrollOut.
        // That index is how they tell the scroll-in run from the scroll-out run.
        ofInt.addUpdateListener(new AUListenerS251S0100000_16((AnimatorHolder5) this.second, 0));
        ofInt.addListener(new ALAdapterS13S0200000_16((AnimatorHolder5) this.second, ofInt, 0));
        ViewUtils5.startAnimation(ofInt);
    }

    public final void headerScrollOut() {
        // Same measurement preparation as in headerScrollIn, done before the animator is built.
        if (((View) first).getMeasuredHeight() <= 0) {
            AnimatorHolder5 holder = (AnimatorHolder5) this.second;
            AnimatorHolder5.prepareScroll(holder, (View) first, holder.scrollMin, holder.scrollMax);
        }
        // The end value is 0, so the offset reported by third animates back to zero. Example: 180
        // goes down to 0 over 250 ms.
        ObjectAnimator ofInt = ObjectAnimator.ofInt((AnimatorHolder5) this.second, "scrollOffset",
                new int[]{((AnimatorHolder5) third).getScrollOffset(), 0});
        ofInt.setInterpolator(new AccelerateDecelerateInterpolator());
        ofInt.setDuration(250L);
        ofInt.addUpdateListener(new AUListenerS251S0100000_16((AnimatorHolder5) this.second, 1));
        ofInt.addListener(new ALAdapterS13S0200000_16((AnimatorHolder5) this.second, ofInt, 1));
        ViewUtils5.startAnimation(ofInt);
    }

    /**
     * Stores the ad info map in second and the report URI in third in CacheStore4, under keys
     * suffixed with the server device id. It then reads the ad info back and sends a client report
     * event in each of these cases: a failed write, a missing device id, or an empty log_extra or
     * cid in the stored JSON.
     */
    public final void reportAd() {
        Gson gson = GsonProviderHolder.getGson().getGson();
        List<ImageInfo> imageInfos = ((AdInfoHolder) this.first).rawAd.getImageInfos();
        // image_info is added only when the raw ad has image infos. It is put into the map as a
        // JSON string, so the serialised map holds it as a string value.
        if (imageInfos != null) {
            ((HashMap) second).put("image_info", GsonProtectorUtils.toJson(gson, imageInfos));
        }
        // This string is what gets stored, compared with the read-back and parsed again below.
        String jsonString = GsonProtectorUtils.toJson(gson, (HashMap) second);
        CacheStore4 cacheStore4 = CacheStoreHolder.instance;
        // The store takes the value first and the key second. The key is "ies_ad_info_key_"
        // followed by the server device id.
        cacheStore4.put(jsonString,
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("ies_ad_info_key_")
                .append(AppLog.com_ss_android_common_applog_AppLog_com_ss_android_ugc_aweme_feed_lancet_AppLogLancet_getServerDeviceId())));
        String uriKey = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("commerce_report_uri_key_")
                .append(AppLog.com_ss_android_common_applog_AppLog_com_ss_android_ugc_aweme_feed_lancet_AppLogLancet_getServerDeviceId()));
        // The URI builder's string form is stored the same way under the
        // "commerce_report_uri_key_" prefix. Only the ad info write is checked afterwards.
        cacheStore4.put(((Uri.Builder) third).toString(), uriKey);
        AdInfoHolder adInfoHolder = (AdInfoHolder) this.first;
        String reportFrom = adInfoHolder.rawAd.getReportFrom();
        String logExtraValue = "";
        // Null report-from, cid and log extra become empty strings, so each event below is built
        // with non-null values.
        if (reportFrom == null) {
            reportFrom = "";
        }
        // Reads back under the same key with "" as the default, so a value that never landed
        // compares as the empty string.
        String storedJson = cacheStore4.get(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("ies_ad_info_key_")
                .append(AppLog.com_ss_android_common_applog_AppLog_com_ss_android_ugc_aweme_feed_lancet_AppLogLancet_getServerDeviceId())),
                "");
        String cid = adInfoHolder.rawAd.getCid();
        if (cid == null) {
            cid = "";
        }
        String logExtra = adInfoHolder.rawAd.getLogExtra();
        if (logExtra != null) {
            logExtraValue = logExtra;
        }
        // A write counts as failed when the read-back differs from what was written, or when the
        // written JSON is empty. Example: writing {"cid":"1"} and reading back "" sends
        // client_report_write_failed, with the JSON and its key attached.
        if (!TextUtils.equals(storedJson, jsonString) || TextUtils.isEmpty(jsonString)) {
            AdEventBuilder2 createClientReportEvent = AdEventFactory2.createClientReportEvent(reportFrom, "client_report_write_failed", cid, logExtraValue, null);
            createClientReportEvent.addParam(jsonString, "ies_ad_info");
            createClientReportEvent.addParam(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("ies_ad_info_key_")
                    .append(AppLog.com_ss_android_common_applog_AppLog_com_ss_android_ugc_aweme_feed_lancet_AppLogLancet_getServerDeviceId())),
                    "ies_key");
            createClientReportEvent.send();
        }
        // This is checked apart from the write, so an empty device id sends this event even when
        // the write under the bare prefix succeeded.
        if (TextUtils.isEmpty(AppLog.com_ss_android_common_applog_AppLog_com_ss_android_ugc_aweme_feed_lancet_AppLogLancet_getServerDeviceId())) {
            AdEventBuilder2 createClientReportEvent2 = AdEventFactory2.createClientReportEvent(reportFrom, "client_report_required_param_lost", cid, logExtraValue, null);
            createClientReportEvent2.addParam(1, "device_id_null");
            createClientReportEvent2.send();
        }
        // The stored JSON is parsed again to check the two required fields. org.json's get throws
        // JSONException for an absent key, so a map without log_extra ends in the catch and the
        // cid check is skipped.
        if (!TextUtils.isEmpty(jsonString)) {
            try {
                JSONObject jSONObject = new JSONObject(jsonString);
                if (TextUtils.isEmpty(jSONObject.get("log_extra").toString())) {
                    AdEventBuilder2 createClientReportEvent3 = AdEventFactory2.createClientReportEvent(reportFrom, "client_report_required_param_lost", cid, logExtraValue, null);
                    createClientReportEvent3.addParam(1, "log_extra_null");
                    createClientReportEvent3.send();
                }
                // Each empty field sends its own event, so JSON with both log_extra and cid empty
                // sends two required_param_lost events.
                if (TextUtils.isEmpty(jSONObject.get("cid").toString())) {
                    AdEventBuilder2 createClientReportEvent4 = AdEventFactory2.createClientReportEvent(reportFrom, "client_report_required_param_lost", cid, logExtraValue, null);
                    createClientReportEvent4.addParam(1, "cid_value_invalid");
                    createClientReportEvent4.send();
                }
                // Result2 wraps success or failure in the style of Kotlin's runCatching. Neither
                // wrapped result is returned, so a parse failure ends the method with no event
                // sent.
                Result2.constructor_impl(Unit.INSTANCE);
                return;
            } catch (Throwable th2) {
                Result2.constructor_impl(new ResultFailure(th2));
            }
        }
    }

    /**
     * Shows a prepared sticker over the video. It sizes the container as fractions of the video
     * area, positions and rotates it, makes it visible and fires the show callbacks. If the
     * sticker is missing or its data is not ready, failReason becomes "data_load_fail"; if the
     * data is ready but the sticker has not loaded, it becomes "load_timeout". In both failure
     * cases onLoadFail is sent only while the holder is visible.
     */
    public final void showSticker() {
        FeedAdStickerHolder holder = (FeedAdStickerHolder) this.first;
        FeedAdLynxSticker sticker = holder.sticker;
        if (sticker != null && sticker.dataReady) {
            if (sticker.loaded) {
                FrameLayout container = (FrameLayout) this.second;
                View parent = (View) container.getParent();
                AdStickerData data = holder.stickerData;
                // Without sticker data the container is still made visible below, but with no
                // size, position or rotation change.
                if (data != null) {
                    int width;
                    int height;
                    // Full-screen ads use the whole parent. Other ads use the recorded video size
                    // and fall back to the parent's size, one dimension at a time, when none is
                    // recorded.
                    if (AdUtils2.isFullScreenAd(holder.aweme)) {
                        width = parent.getWidth();
                        height = parent.getHeight();
                    } else {
                        SizeHolder videoSize = holder.videoSize;
                        if (videoSize != null) {
                            width = videoSize.width;
                        } else {
                            width = parent.getWidth();
                        }
                        SizeHolder videoSize2 = holder.videoSize;
                        if (videoSize2 != null) {
                            height = videoSize2.height;
                        } else {
                            height = parent.getHeight();
                        }
                    }
                    // Offsets center the video area inside a larger parent.
                    int offsetX = width < parent.getWidth() ? (parent.getWidth() - width) / 2 : 0;
                    // Example: a 1080x1920 parent with a 1080x1350 video gives offsetX 0 and
                    // offsetY (1920 - 1350) / 2 = 285.
                    int offsetY = height < parent.getHeight() ? (parent.getHeight() - height) / 2 : 0;
                    // The sticker size is the data's width and height taken as fractions of the
                    // video area. With height 0.1 and a video height of 1350, the container is 135
                    // pixels tall, truncated by the int cast.
                    float widthF = width;
                    float stickerWidth = data.getWidth() * widthF;
                    float heightF = height;
                    float stickerHeight = data.getHeight() * heightF;
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) stickerWidth, (int) stickerHeight);
                    ViewUtils5.setContainerLayoutParams(container, params);
                    // The spark view inside the container is preferred. The sticker's own spark
                    // view is used only when the container has none.
                    SparkView sparkView = (SparkView) container.findViewById(R.id.spark_ad_sticker_view);
                    if (sparkView == null) {
                        AbstractFeedLynxView view = holder.sticker;
                        if (view != null) {
                            sparkView = view.sparkView;
                        } else {
                            sparkView = null;
                        }
                    }
                    // With the preload feature on, the sticker's spark view replaces the one found
                    // above, so the layout params go to the view the sticker owns. With the
                    // feature off, the lookup result is kept.
                    applyParams: {
                        if (holder.sticker != null && FeedAdLynxStickerPreloadFeature.isEnabled()) {
                            AbstractFeedLynxView view = holder.sticker;
                            if (view == null) {
                                break applyParams;
                            }
                            sparkView = view.sparkView;
                        }
                        // The same params object sizes both the container and the spark view, so
                        // both get the sticker's pixel size.
                        if (sparkView != null) {
                            ViewUtils5.setSparkViewLayoutParams(sparkView, params);
                        }
                    }
                    // Overflows shift the sticker back when the video area exceeds the parent.
                    int overflowX = width > parent.getWidth() ? (width - parent.getWidth()) / 2 : 0;
                    // Example: a 1200-wide video in a 1080-wide parent gives overflowX (1200 -
                    // 1080) / 2 = 60 and offsetX 0, so positionX 0.5 yields 600 - 60 = 540.
                    int overflowY = height > parent.getHeight() ? (height - parent.getHeight()) / 2 : 0;
                    // Position fractions are scaled by the video size; then the overflow is
                    // subtracted and the centring offset added. With the 1350-tall video in a
                    // 1920-tall parent and positionY 0.2, translationY is 270 - 0 + 285 = 555.
                    float translationX = widthF * data.getPositionX() - overflowX + offsetX;
                    float translationY = heightF * data.getPositionY() - overflowY + offsetY;
                    // In right-to-left layouts the horizontal translation is mirrored by negating
                    // it.
                    ViewUtils5.setTranslationX(container, RtlUtils6.isRtl() ? -translationX : translationX);
                    ViewUtils5.setTranslationY(container, translationY);
                    ViewUtils5.setRotation(container, data.getAngle());
                }
                // Visibility 0 is View.VISIBLE. This runs whenever the sticker is loaded, with or
                // without sticker data.
                ViewUtils5.setVisibility(0, (FrameLayout) this.second);
                Aweme aweme = ((FeedAdStickerHolder) this.first).aweme;
                // The listener in third may be null. It is called only for awemes that AdUtils2
                // says need the show callback.
                if (aweme != null && AdUtils2.needsStickerShowCallback(aweme)) {
                    StickerShowListener listener = (StickerShowListener) this.third;
                    if (listener != null) {
                        listener.onStickerShown();
                    }
                }
                FeedAdStickerHolder holder2 = (FeedAdStickerHolder) this.first;
                // onShow and the event_card_show event go to the sticker only while the holder is
                // visible. stickerShown is set to true either way once the sticker had loaded.
                if (holder2.isVisible) {
                    FeedAdLynxSticker sticker1 = holder2.sticker;
                    if (sticker1 != null) {
                        sticker1.onShow();
                    }
                    FeedAdLynxSticker sticker2 = ((FeedAdStickerHolder) this.first).sticker;
                    if (sticker2 != null) {
                        sticker2.sendEvent("event_card_show", null);
                    }
                }
                ((FeedAdStickerHolder) this.first).getClass();
                ((FeedAdStickerHolder) this.first).stickerShown = true;
                return;
            }
            // Reached when the sticker data is ready but the sticker has not loaded.
            holder.failReason = "load_timeout";
            if (holder.isVisible && sticker != null) {
                sticker.onLoadFail("load_timeout");
            }
            return;
        }
        // Reached when there is no sticker or its data is not ready.
        holder.failReason = "data_load_fail";
        if (holder.isVisible && sticker != null) {
            sticker.onLoadFail("data_load_fail");
        }
    }

    /**
     * Replaces the current history item's ad info with a new record. The record uses the web model
     * in first, which may be null (then the request id and aweme id are null), and the raw ad info
     * in second, serialised to JSON by GsonHelper2. The third constructor argument is null and the
     * fourth is Boolean.TRUE.
     */
    public final void updateAdHistory() {
        AdWebModel adWebModel = (AdWebModel) this.first;
        String requestId = adWebModel != null ? adWebModel.getRequestId() : null;
        AdWebModel adWebModel2 = (AdWebModel) this.first;
        String awemeId = adWebModel2 != null ? adWebModel2.getAwemeId() : null;
        Boolean value = Boolean.TRUE;
        GsonHelper2 gsonHelper = GsonHelper2.INSTANCE;
        AdWebHistoryRawAdInfo rawAdInfo = (AdWebHistoryRawAdInfo) this.second;
        gsonHelper.getClass();
        String rawAdJson = GsonHelper2.getJson(rawAdInfo);
        AdWebHistoryAdInfo adWebHistoryAdInfo = new AdWebHistoryAdInfo(requestId, awemeId, null, value, rawAdJson);
        ((AdHistoryHolder) third).getHistoryItem().adInfo = adWebHistoryAdInfo;
    }

    /**
     * Sends the draw_ad play_2s event unless the Set in first already holds that label; a null set
     * does not block it. This method does not add the label to the set.
     */
    public final void trackPlay2s() {
        Set set = (Set) this.first;
        if (set != null && set.contains("play_2s")) {
            return;
        }
        Aweme aweme = ((CommerceVideoDelegateKt) second).aweme;
        // The raw ad is null when the delegate has no aweme; the event is still built and sent.
        AdEventBuilder2 createDrawAdEvent = AdEventFactory2.createDrawAdEvent("draw_ad", "play_2s", aweme != null ? aweme.getAwemeRawAd() : null);
        Aweme aweme1 = ((CommerceVideoDelegateKt) second).aweme;
        if (aweme1 != null) {
            AwemeRawAd awemeRawAd = aweme1.getAwemeRawAd();
            // Reshown ads get is_reshow set to 1.
            if (awemeRawAd != null && awemeRawAd.isReshowAd()) {
                createDrawAdEvent.addParam(1, "is_reshow");
            }
        }
        ((CommerceVideoDelegateKt) second).addEvent(createDrawAdEvent);
        // addEvent on the delegate comes before send. Afterwards the feed callback in third gets
        // the same label for the same aweme.
        createDrawAdEvent.send();
        ((AdFeedCallback) third).reportPlayEvent(((CommerceVideoDelegateKt) second).aweme, "play_2s");
    }

    /**
     * Uses the same set guard as trackPlay2s with the play_6s label. It first logs play_6s through
     * AdEventLogger4, with extra data built from the delegate's context and aweme, and it adds no
     * is_reshow flag.
     */
    public final void trackPlay6s() {
        Set set = (Set) this.first;
        if (set != null && set.contains("play_6s")) {
            return;
        }
        CommerceVideoDelegateKt commerceVideoDelegateKt = (CommerceVideoDelegateKt) this.second;
        Context context = commerceVideoDelegateKt.context;
        Aweme aweme = commerceVideoDelegateKt.aweme;
        AdEventLogger4.logEvent(context, "play_6s", aweme, AdEventLogger4.getExtra(context, aweme));
        Aweme aweme1 = ((CommerceVideoDelegateKt) this.second).aweme;
        AdEventBuilder2 createDrawAdEvent = AdEventFactory2.createDrawAdEvent("draw_ad", "play_6s", aweme1 != null ? aweme1.getAwemeRawAd() : null);
        ((CommerceVideoDelegateKt) this.second).addEvent(createDrawAdEvent);
        createDrawAdEvent.send();
        ((AdFeedCallback) third).reportPlayEvent(((CommerceVideoDelegateKt) this.second).aweme, "play_6s");
    }

    /**
     * Dispatches a bridge invocation if it is well formed and rejects it otherwise. Nothing runs
     * once the bridge in third is detached. The timeline event in second is appended before
     * validation, so both paths carry it in the invocation's list.
     */
    public final void invokeBridgeMethod() {
        if (((AbstractBridge) this.third).detached) {
            return;
        }
        BridgeInvocation bridgeInvocation = (BridgeInvocation) this.first;
        if (bridgeInvocation != null) {
            // The list is cast to CopyOnWriteArrayList, so the invocation must hold one; any other
            // list type fails with ClassCastException.
            List<TimeLineEvent> timelineEvents = bridgeInvocation.timelineEvents;
            TimeLineEvent timeLineEvent = (TimeLineEvent) this.second;
            ((CopyOnWriteArrayList) timelineEvents).add(timeLineEvent);
        }
        BridgeInvocation bridgeInvocation2 = (BridgeInvocation) this.first;
        // A call is valid only with type 1 and a non-empty bridge name and id. A valid call is
        // dispatched, and the method returns without calling finish.
        if (bridgeInvocation2 != null && bridgeInvocation2.type == 1 && !TextUtils.isEmpty(bridgeInvocation2.bridgeName) && !TextUtils.isEmpty(bridgeInvocation2.bridgeId)) {
            ((AbstractBridge) this.third).dispatch((BridgeInvocation) this.first);
            return;
        }
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("By pass invalid call: ").append((BridgeInvocation) this.first));
        // The reject path reports call_invalid_2, sends a result with code 3, and sends an error
        // built from a JsbException carrying the invocation's type. All of this is skipped for a
        // null invocation, but finish below still runs, even with null.
        if ((BridgeInvocation) this.first != null) {
            BridgeReport bridgeReport = new BridgeReport();
            bridgeReport.setCategory("call_invalid_2", "reason");
            bridgeReport.addEvent("label_abstract_bridge_reject", ((BridgeInvocation) this.first).timelineEvents);
            AbstractBridge abstractBridge = (AbstractBridge) this.third;
            String invocationId = abstractBridge.getInvocationId();
            BridgeInvocation bridgeInvocation3 = (BridgeInvocation) this.first;
            abstractBridge.sendResult(3, invocationId, bridgeInvocation3.bridgeName, "call_invalid_2", bridgeInvocation3.timelineEvents);
            ((AbstractBridge) this.third)
                    .sendError(BridgeErrorFactory.create(new JsbException(((BridgeInvocation) this.first).type, "Failed to parse invocation.")), (BridgeInvocation) this.first);
        }
        ((AbstractBridge) this.third).finish((BridgeInvocation) this.first);
    }

    /**
     * Attaches the web view in second and the creative info in third to the lifecycle's SSP
     * context when one exists. It then logs the context and its URL; with no context, both appear
     * as null in the log.
     */
    public final void onLoadUrl() {
        SspContext sspContext = ((CommerceLandPageSSPLifeCycle) first).sspContext;
        if (sspContext != null) {
            sspContext.attachWebView((WebView) second, (CreativeInfo2) third);
        }
        Logger14 logger14 = Logger14.instance;
        StringBuilder builder = StringBuilderUtils.newBuilder().append("onLoadUrl, sspContext ").append(((CommerceLandPageSSPLifeCycle) first).sspContext).append(", url:");
        SspContext sspContext2 = ((CommerceLandPageSSPLifeCycle) first).sspContext;
        Logger14.logDetailed(logger14, StringBuilderUtils.build(builder.append(sspContext2 != null ? sspContext2.url : null)), null,
                "CommerceLandPageSSPLifeCycle_", 2);
    }

    /**
     * Clears the landing host's callback, registers the component in second with the host, and
     * resets the component's playback fields: no view or URL, not playing, position -1, volume 0,
     * not muted, and no player reference. A null host skips only the first two steps.
     */
    public final void onShrinkHide() {
        AdLandingHost adLandingHost = (AdLandingHost) this.first;
        if (adLandingHost != null) {
            adLandingHost.clearCallback(null);
        }
        AdLandingHost adLandingHost2 = (AdLandingHost) this.first;
        if (adLandingHost2 != null) {
            adLandingHost2.registerVideoComponent((CommerceLandingPageVideoShrinkComponent) this.second);
        }
        CommerceLandingPageVideoShrinkComponent commerceLandingPageVideoShrinkComponent = (CommerceLandingPageVideoShrinkComponent) this.second;
        commerceLandingPageVideoShrinkComponent.videoView = null;
        commerceLandingPageVideoShrinkComponent.videoUrl = null;
        commerceLandingPageVideoShrinkComponent.isPlaying = false;
        commerceLandingPageVideoShrinkComponent.savedPosition = -1;
        commerceLandingPageVideoShrinkComponent.volume = 0.0F;
        commerceLandingPageVideoShrinkComponent.isMuted = false;
        commerceLandingPageVideoShrinkComponent.getShrinkState().playerRef = null;
        // When the flag in third is set, the detail page is quit through the fragment's
        // IDetailBaseAbility with -1 and "click". A missing panel context, fragment or ability
        // skips this without error.
        if (((BooleanHolder) third).element) {
            // The component is used through its BaseCellLogicComponent type to reach the cell
            // context.
            BaseCellLogicComponent cellComponent = (CommerceLandingPageVideoShrinkComponent) this.second;
            cellComponent.getClass();
            DebugLog.log("CommerceLandingPageVideoShrinkComponent", "[quitDetail]");
            PanelContext panelContext = cellComponent.getCellContext().getPanelContext();
            if (panelContext != null) {
                Fragment fragment = panelContext.fragment;
                if (fragment != null) {
                    IDetailBaseAbility ability = DetailBaseAbilityResolver.resolve(fragment);
                    if (ability != null) {
                        ability.quitDetail(-1, "click");
                    }
                }
            }
        }
    }

    /**
     * Decodes one checkout web message and forwards it to the dispatcher's listener, but only
     * while the bridge's root view still has a parent. The body is parsed by GsonHelper2 into the
     * payload type for the message kind. For the kinds that check for null, a payload that parses
     * to null is dropped without a callback.
     */
    public final void postCheckoutMessage() {
        if (((ShopifyCheckoutMessageBridge) first).rootView.getParent() != null) {
            CheckoutMessageHandler checkoutMessageHandler = ((ShopifyCheckoutMessageBridge) first).checkoutHandler;
            ShopifyWebMessage shopifyWebMessage = (ShopifyWebMessage) this.second;
            String body = ((ShopifyCheckoutMessageBridge.JSMessage) third).getBody();
            checkoutMessageHandler.getClass();
            // Any Exception thrown while parsing or inside a listener callback becomes a single
            // DecodingError payload and is reported through onCheckoutFailed.
            try {
                switch (shopifyWebMessage) {
                    case STATE_CHANGE:
                        {
                            GsonHelper2.INSTANCE.getClass();
                            CheckoutStatePayload payload = (CheckoutStatePayload) GsonHelper2.fromJson(body,
                                    CheckoutStatePayload.class);
                            if (payload != null) {
                                checkoutMessageHandler.dispatcher.listener.onCheckoutStateChanged(payload);
                                return;
                            }
                            break;
                        }
                    case CHECKOUT_STARTED:
                        {
                            GsonHelper2.INSTANCE.getClass();
                            CheckoutStatePayload payload = (CheckoutStatePayload) GsonHelper2.fromJson(body,
                                    CheckoutStatePayload.class);
                            if (payload != null) {
                                checkoutMessageHandler.dispatcher.listener.onCheckoutStarted(payload);
                                return;
                            }
                            break;
                        }
                    case COMPLETED:
                        {
                            GsonHelper2.INSTANCE.getClass();
                            CheckoutCompletedPayload payload = (CheckoutCompletedPayload) GsonHelper2.fromJson(body,
                                    CheckoutCompletedPayload.class);
                            if (payload != null) {
                                checkoutMessageHandler.dispatcher.listener.onCheckoutCompleted(payload);
                                return;
                            }
                            break;
                        }
                    case ERROR:
                        {
                            // The ERROR kind has no null check: whatever parseErrors returns is
                            // passed to onCheckoutFailed.
                            List errors = CheckoutMessageHandler.parseErrors(body);
                            checkoutMessageHandler.dispatcher.listener.onCheckoutFailed(errors);
                            return;
                        }
                    case INIT:
                        {
                            GsonHelper2.INSTANCE.getClass();
                            // INIT and LOCALE only check that the body parses to a payload. The
                            // payload itself is not passed to the listener.
                            if ((InitPayload) GsonHelper2.fromJson(body, InitPayload.class) != null) {
                                checkoutMessageHandler.dispatcher.listener.onInit();
                                return;
                            }
                            break;
                        }
                    case CHECKOUT_BLOCKING_EVENT:
                        {
                            GsonHelper2.INSTANCE.getClass();
                            // The body is read as a single JSON boolean, such as true, and
                            // forwarded as a primitive.
                            boolean blocking = (Boolean) GsonHelper2.fromJson(body, Boolean.class);
                            checkoutMessageHandler.dispatcher.listener.onCheckoutBlockingEvent(blocking);
                            return;
                        }
                    case UPDATE_PROGRESS_BUTTON:
                        {
                            GsonHelper2.INSTANCE.getClass();
                            ProgressButton button = (ProgressButton) GsonHelper2.fromJson(body, ProgressButton.class);
                            if (button != null) {
                                CheckoutEventDispatcher dispatcher = checkoutMessageHandler.dispatcher;
                                // Only the button's state and stage are forwarded.
                                ProgressButtonState state = button.state;
                                ProgressButtonStage stage = button.stage;
                                dispatcher.listener.onProgressButtonUpdated(state, stage);
                                return;
                            }
                            break;
                        }
                    case LOCALE:
                        {
                            GsonHelper2.INSTANCE.getClass();
                            if ((LocalePayload) GsonHelper2.fromJson(body, LocalePayload.class) != null) {
                                checkoutMessageHandler.dispatcher.listener.onLocaleReceived();
                                return;
                            }
                            break;
                        }
                    // Any other message kind is ignored.
                    default:
                        return;
                }
            } catch (Exception e) {
                CheckoutEventDispatcher dispatcher = checkoutMessageHandler.dispatcher;
                List errors = Collections.singletonList(new InternalErrorPayload(InternalErrorCode.DecodingError, e,
                        InternalErrorReasons.FailToParseMessage.getValue()));
                dispatcher.listener.onCheckoutFailed(errors);
            }
        }
    }

    /**
     * Sends an ajax_hook_failed custom report, in category ajax_hook_native at level 0, to the web
     * view monitor for the web view of the TTHYBRIDXHR in first. The extra JSON carries phase
     * jsb_request, the request URL from the box in second, the main-frame URL, errorCode -1 and
     * the message of the exception in third.
     */
    public final void reportJsbRequestFailure() {
        try {
            WebReporter reporter = WebViewMonitorHelper.getInstance();
            WebView webView = ((TTHYBRIDXHR) this.first).webView;
            NativeInfoBuilder infoBuilder = new NativeInfoBuilder("ajax_hook_failed");
            infoBuilder.category = "ajax_hook_native";
            infoBuilder.setLevel(0);
            JSONObject jSONObject = new JSONObject();
            ValueBox requestUrl = (ValueBox) this.second;
            TTHYBRIDXHR tthybridxhr = (TTHYBRIDXHR) this.first;
            Throwable error = (Exception) this.third;
            jSONObject.put("phase", "jsb_request");
            jSONObject.put("request_url", requestUrl.element);
            jSONObject.put("main_frame_url", UrlUtils5.urlOf(tthybridxhr.webView));
            jSONObject.put("errorCode", -1);
            jSONObject.put("errorDesc", error.getMessage());
            infoBuilder.extra = jSONObject;
            reporter.customReport(webView, infoBuilder.build());
        } catch (Throwable th) {
            // JSONObject.put declares a checked JSONException. sneakyThrow rethrows it, and any
            // other throwable, unchanged instead of wrapping it.
            throw sneakyThrow(th);
        }
    }

    /**
     * Same report as reportJsbRequestFailure; only the phase value differs, parse_jsb here.
     */
    public final void reportParseJsbFailure() {
        try {
            WebReporter reporter = WebViewMonitorHelper.getInstance();
            WebView webView = ((TTHYBRIDXHR) this.first).webView;
            NativeInfoBuilder infoBuilder = new NativeInfoBuilder("ajax_hook_failed");
            infoBuilder.category = "ajax_hook_native";
            infoBuilder.setLevel(0);
            JSONObject jSONObject = new JSONObject();
            ValueBox requestUrl = (ValueBox) this.second;
            TTHYBRIDXHR tthybridxhr = (TTHYBRIDXHR) this.first;
            Throwable error = (Exception) this.third;
            jSONObject.put("phase", "parse_jsb");
            jSONObject.put("request_url", requestUrl.element);
            jSONObject.put("main_frame_url", UrlUtils5.urlOf(tthybridxhr.webView));
            jSONObject.put("errorCode", -1);
            jSONObject.put("errorDesc", error.getMessage());
            infoBuilder.extra = jSONObject;
            reporter.customReport(webView, infoBuilder.build());
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Logs a web_request_ttnet event. Its parameters are phase ttnet_send, the request Uri in
     * first, the web view's current URL (empty string when null), and the error code and
     * description from the failure in third.
     */
    public final void reportTtnetFailure() {
        EventParamsBuilder eventParams = new EventParamsBuilder();
        eventParams.values.put("phase", "ttnet_send");
        String requestUrl = ((Uri) first).toString();
        eventParams.values.put("request_url", requestUrl);
        String url = ((WebView) second).getUrl();
        String mainFrameUrl = url == null ? "" : url;
        eventParams.values.put("main_frame_url", mainFrameUrl);
        // errorCode and errorDesc go into the parameters as they are, with no default applied for
        // null.
        Integer errorCode = ((RequestFailure) third).errorCode;
        eventParams.values.put("errorCode", errorCode);
        String errorDesc = ((RequestFailure) third).errorDesc;
        eventParams.values.put("errorDesc", errorDesc);
        EventLogger4.report("web_request_ttnet", "", eventParams.build());
    }

    /**
     * Tries to preconnect to each URL the module returns for the raw ad in second, then reports
     * the outcome through the bridge service in third, if there is one.
     */
    public final void firstLoopPreconnect() {
        List<String> urls = ((CommerceLandPageRealtimeResourceModule) first).getPreconnectUrls((AwemeRawAd) this.second, (AdBridgeService) this.third);
        Logger14.logDetailed(Logger14.instance, "first-loop ttweb preconnect Start.", null, "CommerceLandPageSSPContext_", 2);
        AdBridgeService adBridgeService = (AdBridgeService) this.third;
        AwemeRawAd awemeRawAd = (AwemeRawAd) this.second;
        boolean connected = false;
        // Null URLs are skipped. The first failed preconnect reports false, logs an error and
        // stops. Otherwise connected holds the last attempt's result, so an empty list, or one
        // with only nulls, reports false. Example: [a, null, b] with both attempts succeeding
        // reports true.
        for (String url : (ArrayList<String>) (ArrayList) urls) {
            if (url != null) {
                connected = TTWebViewHelper.INSTANCE.tryPreConnect(url);
                if (!connected) {
                    if (adBridgeService != null) {
                        adBridgeService.reportAd(awemeRawAd, false);
                    }
                    Logger14.instance.log("Failed first-loop ttweb preconnect.", LogLevel7.E, "CommerceLandPageSSPContext_");
                    return;
                }
            }
        }
        AdBridgeService adBridgeService2 = (AdBridgeService) this.third;
        if (adBridgeService2 != null) {
            adBridgeService2.reportAd((AwemeRawAd) this.second, connected);
        }
    }

    /** Rethrows a checked exception without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is. The
        // RuntimeException return type lets callers write throw sneakyThrow(th), so the compiler
        // treats the call as ending the block.
        throw (T) thrown;
    }
}
