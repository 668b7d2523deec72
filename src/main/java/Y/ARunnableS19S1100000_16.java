/*
 * Runs one of twenty small deferred tasks, chosen by the integer type code given at construction,
 * against an untyped target object and a single string payload. The run method switches on type,
 * casts target to the class that case expects, and either does the work inline or calls one of the
 * helper methods further down. Every case is bracketed by TraceLogger.begin and TraceLogger.end
 * with a label for that task. Most cases also pass any throwable to ExceptionFilter.handle, which
 * decides whether it is swallowed or rethrown. The object holds no state beyond the three fields,
 * so each instance is built for one run.
 */
package Y;

import app.ResultFailure;
import app.ui.ValueBox;
import app.Result2;
import app.ui.EventBus2;
import app.ui.FeedSource;
import app.ui.StringUtils3;
import app.StringBuilderUtils;
import app.ui.TraceLogger;
import app.ui.ApiConfig2;
import app.ui.JsonParser2;
import app.ExceptionFilter;
import app.ui.ParamsBuilder;
import app.ui.AdLiveUtils;
import app.ui.DensityUtils9;
import app.ui.ResultCallback26;
import app.ui.CardShowEvent;
import app.ui.CardOperationType;
import app.ui.ViewUtils5;
import app.PreloadConfig;
import app.ui.AwemeEventSource;
import app.ui.FeedAdViewHolder2;
import app.ui.IdlePreloadManager;
import app.ui.PreloadStatus3;
import app.ui.AdUtils2;
import app.ui.AdEventBuilder2;
import app.ui.PageAction;
import app.ui.AdLandingHost;
import app.ui.AdPreloadServiceAccessor;
import app.ui.CreativeInfo2;
import app.ui.CommerceLandPageTTWebModule;
import app.ui.SspContext;
import app.ui.OutreachTimerHelper;
import app.ui.HostCallback2;
import app.ui.PermissionRepository;
import app.ui.JsonMapTypeToken;
import app.ui.WebReporter;
import app.SparkView;
import app.KitView;
import app.ui.Logger14;
import app.ui.LogLevel7;
import app.ui.HybridTracing;
import app.ui.DeleteAwemeEvent;
import app.ui.ApiCall;
import app.ui.RetrofitBuilder;
import app.ui.ApiResponse;
import app.ui.MinisPopupStore;
import app.ui.ImageLoader14;
import app.ui.ImageRequestFactory4;
import app.ui.OutreachLog;
import app.ui.OutreachLogger2;
import app.ui.AdEventFactory2;
import app.ui.EventTracker43;
import app.ui.NativeInfoBuilder;
import app.ui.BaseNativeInfo;
import app.ui.ErrorReporter22;

import android.os.Handler;
import android.text.TextUtils;
import android.view.animation.LinearInterpolator;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.android.monitorV2.webview.WebViewMonitorHelper;
import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.bytedance.ies.web.jsbridge2.WebViewBridge;
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils;
import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.ad.feed.card.FeedAdLynxCard;
import com.ss.android.ugc.aweme.ad.network.CommonApi;
import com.ss.android.ugc.aweme.ad.preload.AdLandPagePreloadServiceImpl;
import com.ss.android.ugc.aweme.api.component.mask.AnoleMaskAssem;
import com.ss.android.ugc.aweme.commerce.AwemeCommerceStruct;
import com.ss.android.ugc.aweme.compliance.business.agegate.view.DatePickerBottomSheetFragment;
import com.ss.android.ugc.aweme.compliance.sandbox.webview.WebViewInterceptReport;
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceService;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.minis.page.main.fragment.MiniGameFragment;
import com.ss.android.ugc.effectmanager.common.utils.JsonExtKt;

import java.io.File;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;

import org.json.JSONObject;

// Merged runnable: the task run is selected by {@code type}.
public class ARunnableS19S1100000_16 implements Runnable {
   /**
    * Selects the switch case in run and also prefixes toString; values outside 0 to 19 make run a
    * no-op.
    */
   public final int type;
   /**
    * Receiver or data for the chosen case; its runtime class must match the cast that case
    * performs, or run throws ClassCastException.
    */
   public Object target;
   /**
    * String payload for the chosen case, such as a URL, a log line, a script, an id or an event
    * name, depending on type.
    */
   public String value;

   /**
    * Keeps the SparkView as target and str as value; refreshDebugInfo reads them through these
    * fields.
    */
   public ARunnableS19S1100000_16(SparkView sparkView, String str, boolean z, String str2, String str3, String str4, ValueBox valueBox, int i) {
      this.type = i;
      this.target = sparkView;
      this.value = str;
   }

   /**
    * General form: any target object plus a string payload, for the cases that take nothing else.
    */
   public ARunnableS19S1100000_16(Object event, String ev, int i) {
      this.type = i;
      this.target = event;
      this.value = ev;
   }

   /**
    * Both branches store gameId as value and param as target, so the resulting fields are the same
    * for every type.
    */
   public ARunnableS19S1100000_16(String gameId, JSONObject param, int i) {
      this.type = i;
      if (17 - i != 0) {
         this.value = gameId;
         this.target = param;
      } else {
         this.target = param;
         this.value = gameId;
      }
   }

   @Override
   public final void run() {
      // The case number must match the constructor call that built this object, because each case
      // casts target to a different class.
      switch (this.type) {
         case 0:
            TraceLogger.begin("AnoleMaskAssem@df96.createIABAndAttach$1$1$2$1$1");
            try {
               // landingHost is read again before loadUrl and null-checked each time, so the page
               // action is sent before the URL load, and either step is skipped when no host is
               // attached.
               AdLandingHost landingHost = ((AnoleMaskAssem)this.target).landingHost;
               if (landingHost != null) {
                  landingHost.onPageAction(PageAction.PAGE_SELECT);
               }
               AdLandingHost landingHost2 = ((AnoleMaskAssem)this.target).landingHost;
               if (landingHost2 != null) {
                  landingHost2.loadUrl(this.value);
               }
            } catch (Throwable e) {
               // Swallows the throwable when ExceptionFilter.handle returns true; otherwise it
               // propagates out of run. The same pattern guards every case except 9 and 10.
               if (!ExceptionFilter.handle(e)) {
                  throw e;
               }
            }
            TraceLogger.end("AnoleMaskAssem@df96.createIABAndAttach$1$1$2$1$1");
            return;
         case 1:
            TraceLogger.begin("SparkView@faa0.refreshDebugInfo$3");
            try {
               this.refreshDebugInfo();
            } catch (Throwable e) {
               if (!ExceptionFilter.handle(e)) {
                  throw e;
               }
            }
            TraceLogger.end("SparkView@faa0.refreshDebugInfo$3");
            return;
         case 2:
            TraceLogger.begin("PermissionConfigRepository@e3b5.doPostForWhiteList$1$onSucceed$1");
            try {
               PermissionRepository repository = ((HostCallback2)this.target).repository;
               // The config is saved under the "from_network" source into the repository's store
               // before the listener is notified, so the listener can rely on the stored copy
               // already being present.
               PermissionRepository.saveConfig(this.value, "from_network", repository.store);
               HostCallback2 callback = (HostCallback2)this.target;
               callback.repository.onConfigLoaded(false, this.value, callback.listener);
            } catch (Throwable e) {
               if (!ExceptionFilter.handle(e)) {
                  throw e;
               }
            }
            TraceLogger.end("PermissionConfigRepository@e3b5.doPostForWhiteList$1$onSucceed$1");
            return;
         case 3:
            TraceLogger.begin("AdLandPagePreloadServiceImpl@7476.fetchPreloadAnalyticsString$1");
            try {
               this.fetchPreloadAnalytics();
            } catch (Throwable e) {
               if (!ExceptionFilter.handle(e)) {
                  throw e;
               }
            }
            TraceLogger.end("AdLandPagePreloadServiceImpl@7476.fetchPreloadAnalyticsString$1");
            return;
         case 4:
            TraceLogger.begin("WebViewInterceptReport@5791.postMessage$1");
            try {
               this.postInterceptMessage();
            } catch (Throwable e) {
               if (!ExceptionFilter.handle(e)) {
                  throw e;
               }
            }
            TraceLogger.end("WebViewInterceptReport@5791.postMessage$1");
            return;
         case 5:
            TraceLogger.begin("MiniGameFragment@6eb9.updateLogText$1");
            try {
               this.updateLogText();
            } catch (Throwable e) {
               if (!ExceptionFilter.handle(e)) {
                  throw e;
               }
            }
            TraceLogger.end("MiniGameFragment@6eb9.updateLogText$1");
            return;
         case 6:
            TraceLogger.begin("MiniGameFragment@6eb9.initWSServer$1$1");
            // Prefixes the new websocket server status with a fixed label and passes it to the
            // fragment's updateLogText, which appends it to the accumulated log.
            try {
               ((MiniGameFragment)this.target)
                  .updateLogText(StringBuilderUtils.release(StringBuilderUtils.obtain().append("websocket server status changed: ").append(this.value)));
            } catch (Throwable e) {
               if (!ExceptionFilter.handle(e)) {
                  throw e;
               }
            }
            TraceLogger.end("MiniGameFragment@6eb9.initWSServer$1$1");
            return;
         case 7:
            TraceLogger.begin("ResourceTraceHelper@2c37.collect$3");
            try {
               // Cases 7 and 8 send the same "res_load_error" object from the native info's JSON
               // and differ only in the report key.
               HybridTracing.report(this.value, "res_loader_error_template",
                  ((BaseNativeInfo)this.target).toJson().optJSONObject("res_load_error"));
            } catch (Throwable e) {
               if (!ExceptionFilter.handle(e)) {
                  throw e;
               }
            }
            TraceLogger.end("ResourceTraceHelper@2c37.collect$3");
            return;
         case 8:
            TraceLogger.begin("ResourceTraceHelper@2c37.collect$4");
            try {
               HybridTracing.report(this.value, "res_loader_error",
                  ((BaseNativeInfo)this.target).toJson().optJSONObject("res_load_error"));
            } catch (Throwable e) {
               if (!ExceptionFilter.handle(e)) {
                  throw e;
               }
            }
            TraceLogger.end("ResourceTraceHelper@2c37.collect$4");
            return;
         case 9:
            String obj = this.value;
            ResultCallback26 resultCallback26 = (ResultCallback26)this.target;
            TraceLogger.begin("LightenHelper@aa44.getImageFilePathAsync$2L");
            // Parses the payload as a URI and asks the image request factory for its cached file;
            // this case has no ExceptionFilter guard, so a failure here propagates out of run.
            File file = ImageRequestFactory4.getInstance().getCachedFile(UriProtector.parse(obj));
            if (file == null) {
               // No cached file: posts ARunnableS101S0100000_16 with type 102 and just the
               // callback to the main thread.
               ImageLoader14.runOnMainThread(new ARunnableS101S0100000_16(resultCallback26, 102));
            } else {
               // Cached file found: posts ARunnableS82S0200000_16 with type 38, carrying the file
               // and the callback, to the main thread.
               ImageLoader14.runOnMainThread(new ARunnableS82S0200000_16(file, resultCallback26, 38));
            }

            TraceLogger.end("LightenHelper@aa44.getImageFilePathAsync$2L");
            return;
         case 10:
            String obj2 = this.value;
            ResultCallback26 resultCallback26Ob = (ResultCallback26)this.target;
            TraceLogger.begin("LightenHelper@aa44.isImageDownloadedAsync$2L");
            // The download-cache check runs on the current thread; only the boolean answer is
            // handed to the main thread, wrapped in ARunnableS29S0110000_16 with type 0.
            boolean existsInDownloadCache = ImageLoader14.isDownloaded(obj2);
            ImageLoader14.runOnMainThread(new ARunnableS29S0110000_16(resultCallback26Ob, existsInDownloadCache, 0));
            TraceLogger.end("LightenHelper@aa44.isImageDownloadedAsync$2L");
            return;
         case 11:
            TraceLogger.begin("DatePickerBottomSheetFragment@e716.setNextButtonText$1");
            try {
               ((DatePickerBottomSheetFragment)this.target).getNextButton().setText(this.value);
            } catch (Throwable e) {
               if (!ExceptionFilter.handle(e)) {
                  throw e;
               }
            }
            TraceLogger.end("DatePickerBottomSheetFragment@e716.setNextButtonText$1");
            return;
         case 12:
            TraceLogger.begin("CommerceLandPageSSPContext@54b7.onPrefetchErrorStatus$1");
            try {
               ((SspContext)this.target).prefetchErrors.add(this.value);
            } catch (Throwable e) {
               if (!ExceptionFilter.handle(e)) {
                  throw e;
               }
            }
            TraceLogger.end("CommerceLandPageSSPContext@54b7.onPrefetchErrorStatus$1");
            return;
         case 13:
            TraceLogger.begin("CommerceLandPageTTWebModule@fad7.onGeckoPreloadStatus$1");
            try {
               this.onGeckoPreloadStatus();
            } catch (Throwable e) {
               if (!ExceptionFilter.handle(e)) {
                  throw e;
               }
            }
            TraceLogger.end("CommerceLandPageTTWebModule@fad7.onGeckoPreloadStatus$1");
            return;
         case 14:
            TraceLogger.begin("FeedAdCardDelegate@b34a.show$showRunnable$1$1");
            try {
               this.showCard();
            } catch (Throwable e) {
               if (!ExceptionFilter.handle(e)) {
                  throw e;
               }
            }
            TraceLogger.end("FeedAdCardDelegate@b34a.show$showRunnable$1$1");
            return;
         case 15:
            TraceLogger.begin("WebViewBridge@36f0.invokeCallback$1");
            try {
               // Skips the script once the bridge is released; the script is evaluated with a null
               // callback, so its result is ignored.
               if (!((WebViewBridge)this.target).released) {
                  StringBuilderUtils.release(StringBuilderUtils.obtain().append("Invoking Jsb using evaluateJavascript: ").append(this.value));
                  ((WebViewBridge)this.target).webView.evaluateJavascript(this.value, null);
               }
            } catch (Throwable e) {
               if (!ExceptionFilter.handle(e)) {
                  throw e;
               }
            }
            TraceLogger.end("WebViewBridge@36f0.invokeCallback$1");
            return;
         case 16:
            TraceLogger.begin("DeleteLynxCardMethod@8334.handle$2");
            try {
               AwemeEventSource source = (AwemeEventSource)this.target;
               // target may be null here, in which case both the aweme and the event type are
               // passed as null and only the id in value identifies what to delete.
               Aweme aweme = source != null ? source.getAweme() : null;
               AwemeEventSource source2 = (AwemeEventSource)this.target;
               String eventType = source2 != null ? source2.getEventType() : null;
               String awemeId = this.value;
               // Posts a delete event for the aweme id in value, tagged with the
               // "FUNCTION_FROM_NOT_INTERESTED" source.
               EventBus2.post(new DeleteAwemeEvent(eventType, "FUNCTION_FROM_NOT_INTERESTED", awemeId, aweme));
            } catch (Throwable e) {
               if (!ExceptionFilter.handle(e)) {
                  throw e;
               }
            }
            TraceLogger.end("DeleteLynxCardMethod@8334.handle$2");
            return;
         case 17:
            TraceLogger.begin("TrackSDKHelper@a239.initTracker$1$1$reportRunnable$1");
            try {
               this.reportTrackEvent();
            } catch (Throwable e) {
               if (!ExceptionFilter.handle(e)) {
                  throw e;
               }
            }
            TraceLogger.end("TrackSDKHelper@a239.initTracker$1$1$reportRunnable$1");
            return;
         case 18:
            TraceLogger.begin("OutreachVideoPlayTimer@c37a.onEventV3$1");
            try {
               List<String> stopEvents = OutreachTimerHelper.stopEvents;
               // When the event name is a stop event, removes pending messages with what 1 from
               // the lazily created timer handler; if the name is also a report event, both steps
               // run, stop first.
               if (stopEvents != null && stopEvents.contains(this.value)) {
                  boolean debug = OutreachTimerHelper.debug;
                  ((Handler)OutreachTimerHelper.handlerLazy.getValue()).removeMessages(1);
               }
               List<String> reportEvents = OutreachTimerHelper.reportEvents;
               if (reportEvents != null && reportEvents.contains(this.value)) {
                  boolean debug = OutreachTimerHelper.debug;
                  // Case 18 reports the target as a JSONObject directly; case 19 does the same
                  // check with a Map target through onOutreachEvent.
                  OutreachTimerHelper.report((JSONObject)this.target);
               }
            } catch (Throwable e) {
               if (!ExceptionFilter.handle(e)) {
                  throw e;
               }
            }
            TraceLogger.end("OutreachVideoPlayTimer@c37a.onEventV3$1");
            return;
         case 19:
            TraceLogger.begin("OutreachVideoPlayTimer@c37a.onEventV3$3");
            try {
               this.onOutreachEvent();
            } catch (Throwable e) {
               if (!ExceptionFilter.handle(e)) {
                  throw e;
               }
            }
            TraceLogger.end("OutreachVideoPlayTimer@c37a.onEventV3$3");
         default:
      }
   }

   /**
    * Sets the debug text first; the view is moved and re-added only when debugInfoLevel is
    * positive, so level 0 leaves it in place.
    */
   public final void refreshDebugInfo() {
      TextView debugInfoView = ((SparkView)this.target).debugInfoView;
      if (debugInfoView != null) {
         debugInfoView.setText(this.value);
      }
      SparkView sparkView = (SparkView)this.target;
      if (sparkView.debugInfoLevel > 0) {
         // The view is removed from its current parent before addView, since Android throws if a
         // child that already has a parent is added again.
         ViewUtils5.removeFromParent(sparkView.debugInfoView, sparkView);
         SparkView sparkView2 = (SparkView)this.target;
         TextView debugInfoView2 = sparkView2.debugInfoView;
         // -2 is the LayoutParams WRAP_CONTENT constant for both width and height, so the label
         // sizes to its text.
         FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2);
         // bottom | left
         params.gravity = 83;
         sparkView2.addView(debugInfoView2, params);
      }
   }

   /**
    * Fetches analytics text for the URL in value, then stores the URL and the text together in the
    * service's storage only when the fetched text is non-empty.
    */
   public final void fetchPreloadAnalytics() {
      String analytics = "";
      try {
         IRetrofitFactory factory = ServiceManager.get().getService(IRetrofitFactory.class);
         if (factory != null) {
            PreloadConfig.INSTANCE.getClass();
            String baseUrl;
            // Falls back to an empty base URL when the preload service accessor returns null or
            // ApiConfig2.baseUrl is null; value still holds the full URL passed to doGet.
            if (AdPreloadServiceAccessor.get() == null || (baseUrl = ApiConfig2.baseUrl) == null) {
               baseUrl = "";
            }
            RetrofitBuilder builder = factory.createBuilder(baseUrl);
            if (builder != null) {
               CommonApi api = builder.build().retrofit.create(CommonApi.class);
               if (api != null) {
                  // Each step up to the response is null-checked; any null leaves analytics as the
                  // empty string, so nothing is stored.
                  ApiCall<String> call = api.doGet(this.value);
                  if (call != null) {
                     ApiResponse response = call.execute();
                     if (response != null) {
                        String body = (String)response.body;
                        if (body != null) {
                           analytics = body;
                        }
                     }
                  }
               }
            }
         }
      } catch (Exception e) {
         // Exceptions from the service lookup, builder or request are reported, and analytics
         // stays at whatever was set before the failure, normally the empty string.
         ErrorReporter22.report(e);
      }
      // Example: a body of "abc" stores the URL under urlKey, sets the service's analytics field
      // and stores "abc" under analyticsKey, while an empty or missing body leaves all three
      // unchanged.
      if (!StringUtils3.isEmpty(analytics)) {
         AdLandPagePreloadServiceImpl service = (AdLandPagePreloadServiceImpl)this.target;
         service.storage.storeString(service.urlKey, this.value);
         AdLandPagePreloadServiceImpl service2 = (AdLandPagePreloadServiceImpl)this.target;
         service2.analytics = analytics;
         service2.storage.storeString(service2.analyticsKey, analytics);
      }
   }

   /**
    * Parses value as a JSON message and forwards its event name, metrics, category and url as a
    * custom report against the intercept report's WebView.
    */
   public final void postInterceptMessage() {
      String message = this.value;
      WebViewInterceptReport report = (WebViewInterceptReport)this.target;
      try {
         // Malformed JSON throws here; the catch below wraps any throwable in a ResultFailure, so
         // nothing escapes this method.
         JSONObject json = new JSONObject(message);
         String eventName = json.optString("eventName");
         JSONObject metrics = json.optJSONObject("metrics");
         JSONObject category = json.optJSONObject("category");
         // url is read with the protector helper, while eventName, metrics and category use the
         // lenient opt accessors of JSONObject.
         String url = JSONObjectProtectorUtils.getString(json, "url");
         WebReporter reporter = WebViewMonitorHelper.getInstance();
         WebView webView = report.webView;
         NativeInfoBuilder builder = new NativeInfoBuilder(eventName);
         builder.url = url;
         builder.category = category;
         builder.metrics = metrics;
         // Each report from this path carries the same fixed biz tag, and setLevel(0) is called on
         // it before build.
         builder.bizTag = "tiktok_webview_hook";
         builder.setLevel(0);
         reporter.customReport(webView, builder.build());
         Result2.constructor_impl(Unit.INSTANCE);
         return;
      } catch (Throwable e) {
         Result2.constructor_impl(new ResultFailure(e));
         return;
      }
   }

   /**
    * Appends a newline and the payload to the fragment's logText, for example "a" plus "b" gives
    * "a\nb", then shows the whole text only while the popup store reports the log as visible.
    */
   public final void updateLogText() {
      ((MiniGameFragment)this.target).logText = StringBuilderUtils.release(StringBuilderUtils.obtain().append(((MiniGameFragment)this.target).logText).append('\n')
         .append(this.value));
      MinisPopupStore.INSTANCE.getClass();
      // When the log is hidden, text keeps accumulating in logText and appears the next time a
      // visible update sets it on the view.
      if (MinisPopupStore.isLogVisible()) {
         MiniGameFragment fragment = (MiniGameFragment)this.target;
         TextView logView = fragment.logView;
         if (logView != null) {
            logView.setText(fragment.logText);
         }
      }
   }

   /**
    * Records the payload in the second set of the preload status pair kept for the creative, keyed
    * by its real creative id string.
    */
   public final void onGeckoPreloadStatus() {
      Map<String, Pair<Set<String>, Set<String>>> statusMap = CommerceLandPageTTWebModule.preloadStatusMap;
      CreativeInfo2 creativeInfo = (CreativeInfo2)this.target;
      String realCreativeIdStr;
      // A null creative info or a null id uses the empty string as the key, so it only matches an
      // entry stored under "".
      if (creativeInfo == null || (realCreativeIdStr = creativeInfo.getRealCreativeIdStr()) == null) {
         realCreativeIdStr = "";
      }
      // Example: with an entry for "123" mapped to the pair (A, B), a payload "x" is added to B;
      // with no entry for the key, only the log line below is written.
      Pair pair = (Pair)((LinkedHashMap)statusMap).get(realCreativeIdStr);
      if (pair != null) {
         Set second = (Set)pair.getSecond();
         if (second != null) {
            second.add(this.value);
         }
      }
      Logger14 logger = Logger14.INSTANCE;
      LogLevel7 level = LogLevel7.I;
      logger.log(StringBuilderUtils.release(StringBuilderUtils.obtain().append("onGeckoPreloadStatus ").append(this.value)), level, "CommerceLandPageTTWebModule_");
   }

   /**
    * Marks the holder as shown, fades and slides its card container into view, sends the show
    * events for the Lynx card, then passes an aweme log extra to the card's kit view.
    */
   public final void showCard() {
      try {
         ((FeedAdViewHolder2)this.target).shown = true;
         EventBus2.post(new CardShowEvent(true));
         FeedAdLynxCard lynxCard = ((FeedAdViewHolder2)this.target).lynxCard;
         if (lynxCard != null) {
            // 0 is the View.VISIBLE constant.
            lynxCard.setCardVisibility(0);
         }
         FeedAdViewHolder2 holder = (FeedAdViewHolder2)this.target;
         FrameLayout container = holder.cardContainer;
         if (container != null) {
            // The container starts transparent and 15 dp lower, then animates linearly to full
            // opacity and its resting position over 290 ms.
            ViewUtils5.setAlpha(container, 0.0F);
            // A hidden holder keeps its current visibility; the fade still runs but does not make
            // the container visible.
            if (!holder.hidden) {
               ViewUtils5.setVisibility(0, container);
            }
            ViewUtils5.setTranslationY(container, DensityUtils9.dp2px(15.0));
            container.animate().alpha(1.0F).translationY(0.0F).setInterpolator(new LinearInterpolator())
               .setDuration(290L).start();
         }
         FeedAdLynxCard card = ((FeedAdViewHolder2)this.target).lynxCard;
         if (card != null) {
            String rawShowType = this.value;
            // A null payload is reported as show type "normal".
            String showType = rawShowType == null ? "normal" : rawShowType;
            JSONObject appearParams = new JSONObject();
            appearParams.put("appearCount", card.appearCount);
            card.sendEvent("event_card_show", appearParams);
            AdEventBuilder2 showEvent = AdEventFactory2.createEvent("draw_ad", "othershow", card.adData);
            showEvent.appendExtraParam("card", "refer");
            showEvent.appendParam(AdLiveUtils.getRoomId(card.aweme), "room_id");
            showEvent.appendParam(AdLiveUtils.getAnchorId(card.aweme), "anchor_id");
            showEvent.appendParam(showType, "show_type");
            IdlePreloadManager preloadManager = IdlePreloadManager.INSTANCE;
            boolean idlePreloadEnabled = preloadManager.isEnabled();
            String readyFlag = "1";
            // use_idle_preload reports whether idle preload is enabled; idle_preload_status is
            // added only when it is enabled, and is "1" only for a non-null status whose isReady
            // is true.
            showEvent.appendParam(idlePreloadEnabled ? "1" : "0", "use_idle_preload");
            boolean checkStatus = preloadManager.isEnabled();
            String noEnterMethod = null;
            if (checkStatus) {
               Aweme aweme = card.aweme;
               PreloadStatus3 status = preloadManager.getStatus(aweme != null ? aweme.getAid() : null, CardOperationType.CARD_OPERATION, FeedSource.FEED);
               showEvent.appendParam(status == null || !status.isReady() ? "0" : readyFlag, "idle_preload_status");
            }
            showEvent.send();
            // -100 marks an unset time, so ad_ui_adjust is logged when at least one of
            // originalTime or realTime was set.
            if (card.originalTime != -100 || card.realTime != -100) {
               ParamsBuilder params = new ParamsBuilder();
               params.putInt(card.originalTime, "original_time");
               params.putInt(card.realTime, "real_time");
               params.putInt(3, "tag");
               Aweme aweme = card.aweme;
               params.putString("group_id", aweme != null ? aweme.getAid() : null);
               Aweme requestAweme = card.aweme;
               params.putString("request_id", requestAweme != null ? requestAweme.getRequestId() : null);
               params.putInt(card.adjusted, "is_adjusted");
               EventTracker43.logEvent("ad_ui_adjust", params.params);
            }
            Aweme cardAweme = card.aweme;
            // The feedback show event is sent only for an aweme whose enter method is non-empty;
            // cid is null when the aweme has no commerce video auth info.
            if (cardAweme != null && !TextUtils.isEmpty(AdUtils2.getEnterMethod(cardAweme))) {
               ParamsBuilder params = new ParamsBuilder();
               Aweme authAweme = card.aweme;
               AwemeCommerceStruct commerceVideoAuthInfo;
               String creativeId;
               if (authAweme != null && (commerceVideoAuthInfo = authAweme.getCommerceVideoAuthInfo()) != null) {
                  creativeId = commerceVideoAuthInfo.getCreativeId();
               } else {
                  creativeId = null;
               }
               params.putString("cid", creativeId);
               Aweme methodAweme = card.aweme;
               params.putString("enter_method", methodAweme != null ? AdUtils2.getEnterMethod(methodAweme) : noEnterMethod);
               EventTracker43.logEvent("ad_feedback_other_show", params.params);
            }
            // A card without ad data also sends the scoring show event.
            if (card.adData == null) {
               EventTracker43.onEventV3("card_scoring_show");
            }
         }
         Aweme aweme = ((FeedAdViewHolder2)this.target).aweme;
         String awemeLog;
         if (aweme != null) {
            // One track id is generated and shared by the video log report and the Lynx log extra,
            // so both refer to the same id.
            String trackId = ServiceManager.get().getService(IECommerceService.class).generateTrackId(aweme);
            ServiceManager.get().getService(IECommerceService.class).reportAdVideoLog(aweme, true, 3, trackId);
            awemeLog = ServiceManager.get().getService(IECommerceService.class).generateAdLynxLogExtra(aweme, trackId);
         } else {
            // With no aweme, the kit view still receives an event, carrying an empty aweme_log.
            awemeLog = "";
         }
         FeedAdLynxCard logCard = ((FeedAdViewHolder2)this.target).lynxCard;
         if (logCard != null) {
            JSONObject logParams = new JSONObject();
            logParams.put("aweme_log", awemeLog);
            SparkView sparkView = logCard.sparkView;
            if (sparkView != null) {
               KitView kitView = sparkView.getKitView();
               if (kitView != null) {
                  // The kit view event takes its parameters as a list, so the single JSON object
                  // is wrapped in a one-element list.
                  kitView.sendEvent("sendAwemeLogEvent", Collections.singletonList(logParams));
               }
            }
         }
      } catch (Throwable t) {
         // JSONObject.put declares a checked JSONException; sneakyThrow rethrows any throwable
         // unchanged without a throws clause, and run's ExceptionFilter then sees it.
         throw sneakyThrow(t);
      }
   }

   /**
    * Builds a track event from the JSON in target, with the payload in value passed to
    * createTrackEvent alongside the tag and the label read from the "value" key.
    */
   public final void reportTrackEvent() {
      String tag = ((JSONObject)this.target).optString("tag");
      String label = ((JSONObject)this.target).optString("value");
      boolean hasLogExtra = ((JSONObject)this.target).has("log_extra");
      Map adExtra = null;
      // optString returns an empty string for an absent key, so has is checked first and absent
      // log_extra or group_id are passed as null instead.
      String logExtra = hasLogExtra ? ((JSONObject)this.target).optString("log_extra") : null;
      String groupId = ((JSONObject)this.target).has("group_id") ? ((JSONObject)this.target).optString("group_id") : null;
      try {
         String adExtraJson = ((JSONObject)this.target).optString("ad_extra_data");
         // Parses ad_extra_data into a Map; on failure the error is reported and adExtra stays
         // null, and the event is still sent.
         adExtra = (Map)JsonParser2.getInstance().fromJson(adExtraJson, new JsonMapTypeToken().getType());
      } catch (Exception e) {
         ErrorReporter22.report(e);
      }
      AdEventBuilder2 trackEvent = AdEventFactory2.createTrackEvent(tag, this.value, label, logExtra, groupId);
      // Every key of the JSON is also appended as a plain parameter, including tag, value,
      // log_extra and group_id.
      trackEvent.appendParams(JsonExtKt.toMap((JSONObject)this.target));
      trackEvent.appendAdExtra(adExtra);
      trackEvent.send();
   }

   /**
    * Same stop and report check as case 18, except that the target is a Map turned into a
    * JSONObject before reporting, and failures are logged through OutreachLog instead of going to
    * ExceptionFilter.
    */
   public final void onOutreachEvent() {
      try {
         List<String> stopEvents = OutreachTimerHelper.stopEvents;
         if (stopEvents != null && stopEvents.contains(this.value)) {
            boolean debug = OutreachTimerHelper.debug;
            ((Handler)OutreachTimerHelper.handlerLazy.getValue()).removeMessages(1);
         }
         List<String> reportEvents = OutreachTimerHelper.reportEvents;
         if (reportEvents != null && reportEvents.contains(this.value)) {
            Map params = (Map)this.target;
            if (params instanceof Map && params != null) {
               boolean debug = OutreachTimerHelper.debug;
               // new JSONObject(Map) copies the map's entries into a new JSON object for the
               // report.
               OutreachTimerHelper.report(new JSONObject(params));
               return;
            }
         }
      } catch (Throwable e) {
         OutreachLogger2 logger = OutreachLog.Companion;
         // Every throwable ends here and is only logged with its string form, so nothing
         // propagates to run.
         OutreachLog.logError(StringBuilderUtils.release(StringBuilderUtils.obtain().append("timer onEventV3 error. throwable:").append(e)));
      }
   }

   @Override
   public String toString() {
      // Example: type 14 gives "14_" followed by Object's default class name and hash.
      return this.type + "_" + super.toString();
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The unchecked cast lets the original throwable be thrown as is, while callers see the
      // declared RuntimeException return type and can write throw sneakyThrow(t).
      throw (T)thrown;
   }
}
