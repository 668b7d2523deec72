/*
 * Holds up to four untyped references plus a selector `$t`, and `run()` dispatches on `$t` to one
 * of five task bodies. The bodies load an original bitmap for an image loader, apply navigation
 * bar colour parameters from a JSON bridge call, hand a prepared image request to a loader, send a
 * file upload request, or react to a finished publish event. Which object sits in which slot
 * l0..l3 depends on the body, so the constructor used and the `$t` value must match the casts that
 * body later performs. Bodies 0 to 3 run inside a trace section and swallow only throwables that
 * `ExceptionFilter` says to ignore. Body 4 brackets its own trace section and has no such filter.
 */
package Y;

import X.ActivityEventTask;
import X.BitmapHolder;
import X.CommentForwardModel;
import X.EventData5;
import X.ExceptionFilter;
import X.ForwardTarget;
import X.HandlerUtils;
import X.HostActivity;
import X.ImageContext;
import X.ImageLoader;
import X.ImageRequest3;
import X.ImageRequest4;
import X.ImageRequest6;
import X.ImageRequestHandle;
import X.ImageSource;
import X.KeyIterator;
import X.MinimalBridgeContext;
import X.MobileEffectGate;
import X.NavBarColorParams;
import X.NavigationBarColorApi;
import X.NetworkRequestHelper;
import X.PoiFeedItem;
import X.PopupEvent2;
import X.PopupTaskWrapper;
import X.PublishEditHelper3;
import X.ReadableValue;
import X.ResultCallback81;
import X.ScenePageHost;
import X.ShareServiceHolder;
import X.ShowDialogCallback;
import X.ShowDialogMethod;
import X.StoryFeedHelper;
import X.StringBuilderUtils;
import X.ToastBuilder6;
import X.ToolsLog;
import X.TraceLogger;
import X.UploadCallbackAdapter;
import X.UploadFileMethodBridge;
import X.UploadRequest;
import X.ValueType10;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.poplayer.core.PopupManager;
import com.zenlafen.base.log.LynxLog;
import com.ss.android.ugc.aweme.base.component.EventActivityComponent;
import com.ss.android.ugc.aweme.commercialize.promote.interfaces.ICommercePromoteService;
import com.ss.android.ugc.aweme.creative.model.WWAModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.AwemeStatus;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.poi.PoiData;
import com.ss.android.ugc.aweme.poi_api.service.IPoiService;
import com.ss.android.ugc.aweme.services.IExternalService;
import com.ss.android.ugc.aweme.share.ShareExtService;
import com.ss.android.ugc.aweme.shortvideo.BaseShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.CreateBaseAwemeResponse;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModelKt;
import com.ss.android.ugc.aweme.shortvideo.model.PublishExtensionModel;
import com.ss.android.ugc.aweme.shortvideo.publish.CreateAwemeResponse;
import com.ss.android.ugc.aweme.shortvideo.publish.PublishModel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONObject;

public class ARunnableS33S0400000_29 implements Runnable {
    /**
     * Selector read by `run()`: 0 to 4 pick a task body, and any other value makes `run()` do
     * nothing.
     */
    public final int $t;
    public Object l3;
    public Object l0;
    public Object l1;
    public Object l2;

    /**
     * Arguments are not stored in order: obj goes to l1, obj2 to l3, obj3 to l0 and obj4 to l2, so
     * callers must pass them in the order the chosen body's casts expect.
     */
    public ARunnableS33S0400000_29(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.$t = i;
        this.l0 = obj3;
        this.l1 = obj;
        this.l2 = obj4;
        this.l3 = obj2;
    }

    /**
     * Fills the slots for the bitmap-loading body: the loader in l3, the source to look up in l0,
     * the context in l1, and the source handed to fetchOriginal in l2.
     */
    public ARunnableS33S0400000_29(ImageLoader imageLoader, ImageSource imageSource, Context context, ImageRequest3 imageRequest3, ImageSource imageSource2, int i) {
        this.$t = i;
        this.l3 = imageLoader;
        this.l0 = imageSource;
        this.l1 = context;
        this.l2 = imageSource2;
    }

    /**
     * Wraps `loadOriginBitmap` in a trace section; a throwable escaping it is rethrown unless
     * `ExceptionFilter.shouldIgnore` accepts it.
     */
    public static final void run$0(ARunnableS33S0400000_29 runnable) {
        TraceLogger.begin("BigImageDrawingHelper@4170.loadOriginBitmap$1");
        try {
            runnable.loadOriginBitmap();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("BigImageDrawingHelper@4170.loadOriginBitmap$1");
    }

    /**
     * Same trace-and-filter wrapper around `handleSetNavigationBarColor`.
     */
    public static final void run$1(ARunnableS33S0400000_29 runnable) {
        TraceLogger.begin("MinisSetNavigationBarColorMethodNative@73c1.handle$1");
        try {
            runnable.handleSetNavigationBarColor();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("MinisSetNavigationBarColorMethodNative@73c1.handle$1");
    }

    public static final void run$2(ARunnableS33S0400000_29 runnable) {
        TraceLogger.begin("LynxImageManager$ImageRequestHandle@b296.onSuccess$1");
        try {
            // For this body l3 holds the request handle, and l0, l1 and l2 are passed unchanged,
            // in that order, to the handle's loader.
            ImageRequestHandle imageRequestHandle = (ImageRequestHandle) runnable.l3;
            imageRequestHandle.loader.load((ImageRequest6) runnable.l0, (ImageRequest4) runnable.l1, (ImageContext) runnable.l2);
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("LynxImageManager$ImageRequestHandle@b296.onSuccess$1");
    }

    /**
     * Same trace-and-filter wrapper around `handleUploadFile`.
     */
    public static final void run$3(ARunnableS33S0400000_29 runnable) {
        TraceLogger.begin("XUploadImageMethod@c290.handleUploadFile$1");
        try {
            runnable.handleUploadFile();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("XUploadImageMethod@c290.handleUploadFile$1");
    }

    /**
     * Publish-status body: l0 is the component, l1 the host activity, l2 the publish event and l3
     * the scene host; most exits close the trace section before returning.
     */
    public static final void run$4(ARunnableS33S0400000_29 runnable) {
        EventActivityComponent eventActivityComponent = (EventActivityComponent) runnable.l0;
        HostActivity hostActivity = (HostActivity) runnable.l1;
        PopupEvent2 popupEvent2 = (PopupEvent2) runnable.l2;
        ScenePageHost scenePageHost = (ScenePageHost) runnable.l3;
        // Calling `getClass()` throws a `NullPointerException` right away if the component slot is
        // null.
        eventActivityComponent.getClass();
        TraceLogger.begin("EventActivityComponent@fd9b.onPublishStatus$1L");
        BaseShortVideoContext editModel = popupEvent2.publishModel.editModel;
        // The campaign path only applies when the edit model carries a wwa model with a non-empty
        // campaign id, and the published item is an `Aweme` that is not private (privateStatus 1).
        // When it applies, every later step is skipped.
        if (editModel instanceof VideoPublishEditModel) {
            WWAModel wwaModel = ((VideoPublishEditModelKt) editModel).getCreativeModel().initialModel.wwaModel;
            if (wwaModel != null && !TextUtils.isEmpty(wwaModel.campaignId)) {
                Object item = popupEvent2.aweme;
                if (item instanceof Aweme) {
                    AwemeStatus statusSafety = AwemeExtKt.getStatusSafety((Aweme) item);
                    if (statusSafety == null || statusSafety.getPrivateStatus() != 1) {
                        boolean isFromCCTemplate = wwaModel.isFromCCTemplate;
                        String backUrl = wwaModel.backUrl;
                        // Outside the template case the notice is shown directly; in the template
                        // case it is queued through `PopupManager` as a task bound to the host
                        // activity.
                        if (!isFromCCTemplate) {
                            EventActivityComponent.showAutoSubmitNotice(hostActivity, backUrl);
                        } else {
                            // The `instanceof` test passes null instead of the activity only when
                            // the activity reference itself is null.
                            PopupManager.enqueue(new PopupTaskWrapper(hostActivity instanceof HostActivity ? hostActivity : null, new ActivityEventTask(eventActivityComponent, hostActivity, backUrl)), true);
                        }
                        EventActivityComponent.hideToasts();
                        TraceLogger.end("EventActivityComponent@fd9b.onPublishStatus$1L");
                        return;
                    }
                }
            }
        }
        // If the component shows its own publish toast, the body stops here without calling
        // `hideToasts`.
        if (eventActivityComponent.showPublishToast(popupEvent2)) {
            TraceLogger.end("EventActivityComponent@fd9b.onPublishStatus$1L");
            return;
        }
        if ((popupEvent2.publishModel.editModel instanceof VideoPublishEditModel) && PublishEditHelper3.isCanvasVideoFromSource((VideoPublishEditModel) popupEvent2.publishModel.editModel)) {
            ToastBuilder6 toastBuilder6 = new ToastBuilder6(eventActivityComponent.hostActivity);
            BaseShortVideoContext baseShortVideoContext = popupEvent2.publishModel.editModel;
            CommentForwardModel commentForwardModel;
            // The message depends on the comment-forward target: it picks one string when the
            // forward target is `STORY`, and another in every other case, including a missing
            // forward model.
            toastBuilder6.setMessageRes((baseShortVideoContext instanceof VideoPublishEditModel) && (commentForwardModel = ((VideoPublishEditModel) baseShortVideoContext).creativeModel.commentForwardModel) != null && commentForwardModel.forwardInfo.getForwardTo() == ForwardTarget.STORY ? R.string.t4x : R.string.c79);
            toastBuilder6.setAction(new AObjectS390S0100000_29(popupEvent2, 9));
            toastBuilder6.show();
            EventActivityComponent.hideToasts();
            TraceLogger.end("EventActivityComponent@fd9b.onPublishStatus$1L");
            return;
        }
        Aweme aweme = (Aweme) popupEvent2.aweme;
        // Paid content and a shown promotion (next check) both end the body early, without
        // sharing, POI handling or `hideToasts`.
        if (aweme.isPaidContent) {
            TraceLogger.end("EventActivityComponent@fd9b.onPublishStatus$1L");
            return;
        }
        if (ServiceManager.get().getService(ICommercePromoteService.class).tryShowPromote(eventActivityComponent.hostActivity, aweme, eventActivityComponent.homepageTab)) {
            TraceLogger.end("EventActivityComponent@fd9b.onPublishStatus$1L");
            return;
        }
        VideoPublishEditModel instance = (VideoPublishEditModel) popupEvent2.publishModel.editModel;
        // A private status of 1 marks the post as private; a null status counts as not private.
        boolean z2 = AwemeExtKt.getStatusSafety(aweme) != null && AwemeExtKt.getStatusSafety(aweme).getPrivateStatus() == 1;
        boolean isScheduleVideo = AwemeExtKt.isScheduleVideo(aweme);
        // This share runs in addition to whatever the schedule, private or public branch below
        // does. It needs the gate on, at least one exported effect, and item type 150.
        if (MobileEffectGate.isEnabled() && instance.creativeModel.mobileEffectsModel2.exportedEffects.size() > 0 && aweme.getAwemeType() == 150) {
            ShareServiceHolder.instance.shareAweme(hostActivity, (Aweme) popupEvent2.aweme);
        }
        // Branch order matters: a scheduled video only gets a toast, even if it is also private.
        if (isScheduleVideo) {
            ToastBuilder6 toastBuilder62 = new ToastBuilder6(eventActivityComponent.hostActivity);
            toastBuilder62.setMessageRes(R.string.rj4);
            toastBuilder62.show();
        } else if (z2) {
            // For a private post, the local push takes priority. Without it, story publishes or
            // story items open the publish detail, and everything else is shared.
            if (ServiceManager.get().getService(IExternalService.class).publishService().sendLocalPushAfterPrivatePostSuccess(popupEvent2)) {
                ToolsLog.debug("send local push to user after private post successfully");
            } else {
                CreateBaseAwemeResponse response = popupEvent2.response;
                if (response instanceof CreateAwemeResponse) {
                    CreateAwemeResponse createAwemeResponse = (CreateAwemeResponse) response;
                    PublishModel publishModel = popupEvent2.publishModel;
                    if ((publishModel != null && publishModel.isStoryPublish) || StoryFeedHelper.isStoryItem(createAwemeResponse.aweme)) {
                        EventActivityComponent.openPublishDetail(hostActivity, createAwemeResponse.aweme, popupEvent2.publishModel);
                    } else {
                        ShareServiceHolder.instance.shareAweme(hostActivity, (Aweme) popupEvent2.aweme);
                    }
                } else {
                    ShareServiceHolder.instance.shareAweme(hostActivity, (Aweme) popupEvent2.aweme);
                }
            }
        } else if (popupEvent2.response instanceof CreateAwemeResponse) {
            CreateAwemeResponse createAwemeResponse2 = (CreateAwemeResponse) popupEvent2.response;
            if (createAwemeResponse2.aweme != null) {
                ServiceManager.get().getService(ShareExtService.class).handleShareAfterPublish(createAwemeResponse2.aweme);
            }
            PublishModel publishModel2 = popupEvent2.publishModel;
            // Story publishes and story items go to the publish detail page. Other posts continue
            // publishing directly when the POI service finds no match for the event's poiId, and
            // go through POI handling otherwise.
            if (publishModel2 == null || !publishModel2.isStoryPublish) {
                CreateBaseAwemeResponse response2 = popupEvent2.response;
                if (!(response2 instanceof CreateAwemeResponse) || !StoryFeedHelper.isStoryItem(((CreateAwemeResponse) response2).aweme)) {
                    IPoiService service = ServiceManager.get().getService(IPoiService.class);
                    if (!service.matchPoi(createAwemeResponse2.aweme, popupEvent2.poiId)) {
                        eventActivityComponent.continuePublish(popupEvent2, hostActivity, scenePageHost);
                    } else {
                        PoiData poiData = null;
                        // The POI helper is rebuilt when none exists yet or when the service
                        // reports it is initialized. Otherwise the existing helper is kept as is.
                        if (eventActivityComponent.poiHelper == null || service.isPoiInitialized()) {
                            Aweme aweme3 = createAwemeResponse2.aweme;
                            // The POI source prefers the item's POI struct, then its ticket
                            // detail. If both are missing, null is passed to `getPoiStyle`.
                            if (aweme3 != null && aweme3.getPoiDataStruct() != null) {
                                poiData = createAwemeResponse2.aweme.getPoiDataStruct().trans2PoiData();
                            } else {
                                Aweme aweme4 = createAwemeResponse2.aweme;
                                if (aweme4 != null && aweme4.getUgcPoiTicketDetail() != null) {
                                    poiData = createAwemeResponse2.aweme.getUgcPoiTicketDetail().trans2PoiData();
                                }
                            }
                            eventActivityComponent.poiHelper = service.getPoiStyle(poiData);
                            // Binding is skipped when publishPermission is 1. The homepage tab is
                            // refreshed before binding so the helper gets the current tab, and any
                            // exception from binding is dropped.
                            if (eventActivityComponent.poiHelper != null && popupEvent2.publishModel.publishPermission != 1) {
                                try {
                                    PoiData poiData2 = PublishExtensionModel.fromContext(popupEvent2.publishModel.editModel).poiData;
                                    String aid = aweme.getAid();
                                    eventActivityComponent.updateHomepageTab();
                                    eventActivityComponent.poiHelper.bindPoi(hostActivity, scenePageHost, poiData2, eventActivityComponent.homepageTab, aid);
                                } catch (Exception unused) {
                                }
                            }
                        }
                        // With no helper the state counts as 0. States 1, 3 and 4 defer to
                        // `requestPoi`, which receives a `PoiFeedItem` carrying everything needed
                        // to continue later. Every other state continues publishing at once.
                        int poiState = eventActivityComponent.poiHelper == null ? 0 : eventActivityComponent.poiHelper.getPoiState();
                        if (poiState == 1 || poiState == 3 || poiState == 4) {
                            eventActivityComponent.poiHelper.requestPoi(new PoiFeedItem(hostActivity, scenePageHost, eventActivityComponent, popupEvent2));
                        } else {
                            eventActivityComponent.continuePublish(popupEvent2, hostActivity, scenePageHost);
                        }
                    }
                } else {
                    EventActivityComponent.openPublishDetail(hostActivity, createAwemeResponse2.aweme, popupEvent2.publishModel);
                }
            } else {
                EventActivityComponent.openPublishDetail(hostActivity, createAwemeResponse2.aweme, popupEvent2.publishModel);
            }
        }
        EventActivityComponent.hideToasts();
        TraceLogger.end("EventActivityComponent@fd9b.onPublishStatus$1L");
    }

    public final void loadOriginBitmap() {
        try {
            String str = ((ImageSource) this.l0).url;
            // Any URL not starting with "asset", including a null URL, goes through the loader's
            // cache lookup. A hit is posted to the loader's handler; a miss starts `fetchOriginal`
            // using the context and the source in l2.
            if (str == null || !str.startsWith("asset")) {
                BitmapHolder findBitmap = ((ImageLoader) this.l3).findBitmap((ImageSource) this.l0);
                if (findBitmap != null) {
                    ImageLoader imageLoader = (ImageLoader) this.l3;
                    HandlerUtils.post(imageLoader.handler, new ARunnableS95S0200000_29(imageLoader, findBitmap, 35));
                    return;
                }
                ((ImageLoader) this.l3).fetchOriginal((Context) this.l1, (ImageSource) this.l2);
                return;
            }
            // Asset URLs are looked up through the context; only a non-null result is posted back
            // to the handler.
            BitmapHolder findAssetBitmap = ((ImageLoader) this.l3).findAssetBitmap((Context) this.l1, (ImageSource) this.l0);
            if (findAssetBitmap != null) {
                ImageLoader imageLoader = (ImageLoader) this.l3;
                HandlerUtils.post(imageLoader.handler, new ARunnableS95S0200000_29(imageLoader, findAssetBitmap, 35));
                return;
            }
        } catch (Throwable th) {
            LynxLog.e("BigImageDrawingHelper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("loadOriginBitmap failed: ").append(th.toString())));
        }
    }

    /**
     * Slots for this body: l0 is the method object, l1 the JSON parameters, l2 the activity used
     * for the bridge context, and l3 the number handed to the callback.
     */
    public final void handleSetNavigationBarColor() {
        ShowDialogMethod showDialogMethod = (ShowDialogMethod) this.l0;
        JSONObject params = (JSONObject) this.l1;
        // `getClass()` here only forces a null check on the method object before any work is done.
        showDialogMethod.getClass();
        NavBarColorParams navBarColorParams = new NavBarColorParams(params);
        NavigationBarColorApi navigationBarColorApi = new NavigationBarColorApi();
        navigationBarColorApi.setBridgeContext(new MinimalBridgeContext((Activity) this.l2));
        // The result is reported through a `ShowDialogCallback` built from the same method object
        // and number.
        navigationBarColorApi.applyParams(navBarColorParams, new ShowDialogCallback((ShowDialogMethod) this.l0, (Number) this.l3));
    }

    /**
     * Slots for this body: l0 is the upload request, l1 a map passed through unchanged as the
     * fourth send argument, l2 the bridge that supplies the request id, and l3 the result
     * callback.
     */
    public final void handleUploadFile() {
        NetworkRequestHelper networkRequestHelper = NetworkRequestHelper.INSTANCE;
        EventData5 headers = ((UploadRequest) this.l0).headers;
        networkRequestHelper.getClass();
        LinkedHashMap linkedHashMap = NetworkRequestHelper.buildHeaders(headers);
        EventData5 eventData5 = ((UploadRequest) this.l0).bodyParams;
        LinkedHashMap linkedHashMap2 = new LinkedHashMap();
        // A null body leaves the map empty. Otherwise entries are converted to strings in key
        // order: Int 5 becomes "5", Boolean true becomes "true", and Number 2 becomes "2.0"
        // because it is read as a double. Values of any other type are left out.
        if (eventData5 != null) {
            KeyIterator keyIterator = eventData5.keyIterator();
            while (keyIterator.hasNextKey()) {
                String nextKey = keyIterator.nextKey();
                ReadableValue readableValue = eventData5.get(nextKey);
                ValueType10 type = readableValue.getType();
                switch (type) {
                    case Int:
                        linkedHashMap2.put(nextKey, String.valueOf(readableValue.asInt()));
                        break;
                    case Boolean:
                        linkedHashMap2.put(nextKey, String.valueOf(readableValue.asBoolean()));
                        break;
                    case Number:
                        linkedHashMap2.put(nextKey, String.valueOf(readableValue.asDouble()));
                        break;
                    case String:
                        linkedHashMap2.put(nextKey, readableValue.asString());
                        break;
                    default:
                        break;
                }
            }
        }
        Integer num = ((UploadRequest) this.l0).requestType;
        UploadCallbackAdapter uploadCallbackAdapter = new UploadCallbackAdapter((ResultCallback81) this.l3);
        // Only request types 0 and 1 send the converted body fields. A null or any other type
        // sends an empty map instead, so the body fields are dropped.
        if (num != null && (num.intValue() == 0 || num.intValue() == 1)) {
            NetworkRequestHelper networkRequestHelper2 = NetworkRequestHelper.INSTANCE;
            String str = ((UploadRequest) this.l0).name;
            NetworkRequestHelper.send(networkRequestHelper2, str == null ? null : str, linkedHashMap, (LinkedHashMap) this.l1, linkedHashMap2, uploadCallbackAdapter, ((UploadFileMethodBridge) this.l2).getRequestId());
            return;
        }
        NetworkRequestHelper networkRequestHelper3 = NetworkRequestHelper.INSTANCE;
        String str2 = ((UploadRequest) this.l0).name;
        NetworkRequestHelper.send(networkRequestHelper3, str2 == null ? null : str2, linkedHashMap, (LinkedHashMap) this.l1, new HashMap<>(), uploadCallbackAdapter, ((UploadFileMethodBridge) this.l2).getRequestId());
    }

    @Override
    public final void run() {
        // $t selects which of the merged task bodies this instance runs
        switch (this.$t) {
            case 0:
                run$0(this);
                return;
            case 1:
                run$1(this);
                return;
            case 2:
                run$2(this);
                return;
            case 3:
                run$3(this);
                return;
            case 4:
                run$4(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        // Prefixes the default description with the selector, e.g. "3_" followed by the class name
        // and hash.
        return this.$t + "_" + super.toString();
    }
}
