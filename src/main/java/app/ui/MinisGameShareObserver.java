/*
 * Receives the result of a share-content request and turns it into a friend-list share panel for a
 * mini game. On success it reads the scene and encoded content from the response and decodes a
 * message template. It packs the game's id, title, description, element text and tracking values
 * into share extras, wraps them in a MinisSharePackage and opens the contact panel on the activity
 * resolved from the bridge context. On error it reports a failed ShareResultModel through the
 * completion block and shows an info toast on the host activity. All inputs are captured in the
 * constructor and read by both outcome methods.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate;
import com.ss.android.ugc.aweme.im.message.template.service.SendMessageEventParcel;
import com.ss.android.ugc.aweme.im.message.template.service.SendMessageTemplateTask;
import com.ss.android.ugc.aweme.im.service.analytics.ILogger;
import com.ss.android.ugc.aweme.internalshare.api.IInternalShareApi;
import com.ss.android.ugc.aweme.minis.model.ContentPbResponse;
import com.ss.android.ugc.aweme.minis.model.NetworkResponse;
import com.ss.android.ugc.aweme.minis.page.main.morepanel.model.MinisSharePackageModel;
import com.ss.android.ugc.aweme.minis.page.main.morepanel.repo.MinisSharePackage;
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;
import com.ss.android.ugc.aweme.sharer.model.SharePackage;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.LinkedHashSet;
import java.util.Map;

import kotlin.Pair;

import org.json.JSONObject;

/**
 * Each instance serves one share request, and its fields are final, so nothing is reset between
 * the two outcome methods.
 */
public final class MinisGameShareObserver implements ResultObserver3 {
    /**
     * Supplies the bridge SDK context, which gives the container ID for error models and the
     * Context whose activity hosts the panel.
     */
    public final ShareCardBridge bridge;
    public final MinisShareAppMessageInfo appInfo;
    /**
     * Only its element value is read, and only when a success arrives, not at construction.
     */
    public final ValueBox<String> elementRef;
    /**
     * May be null, in which case the minis_ttoclid extra is written as null.
     */
    public final MinisHost viewDepend;
    public final CompletionBlock<ShareResultModel> resultBlock;
    /**
     * Used only by onError for the toast, because onSuccess resolves its activity from the bridge
     * context instead.
     */
    public final Activity hostActivity;

    public MinisGameShareObserver(ShareCardBridge shareBridge,
                                  MinisShareAppMessageInfo info,
                                  ValueBox<String> elementHolder,
                                  MinisHost host,
                                  CompletionBlock<ShareResultModel> block,
                                  Activity activity) {
        bridge = shareBridge;
        appInfo = info;
        elementRef = elementHolder;
        viewDepend = host;
        resultBlock = block;
        hostActivity = activity;
    }

    @Override
    public void onError(Throwable error) {
        // A missing SDK context leaves the container ID null for the created model.
        BridgeSdkContext sdkContext = bridge.IBridgeSdkContext;
        String containerID = sdkContext != null ? sdkContext.getContainerID() : null;
        ShareResultModel model = (ShareResultModel) ModelFactory.create(ShareResultModel.class, containerID);
        model.setSuccess(false);
        // The code is derived from the throwable by MainThreadPoster5.toErrorCode, and the message
        // comes straight from the throwable, so it can be null.
        Number errorCode = MainThreadPoster5.toErrorCode(error);
        model.setErrorCode(errorCode);
        model.setErrorMsg(error.getMessage());
        // The failure is reported before the toast, so the caller receives it even when no host
        // activity is available.
        resultBlock.onFailure(0, "current page container not minis", model);

        Activity activity = hostActivity;
        if (activity != null) {
            ToastBuilder6 toast = new ToastBuilder6(activity);
            toast.setText(activity.getString(R.string.c99));
            toast.setIcon(R.raw.icon_info_circle_fill);
            toast.show();
        }
    }

    @Override
    public void onSuccess(Object response) {
        // Any failure here, including a ClassCastException when the response isn't a
        // NetworkResponse, leaves through the catch below rather than through onError.
        try {
            NetworkResponse networkResp = (NetworkResponse) response;
            BridgeSdkContext sdkContext = bridge.IBridgeSdkContext;
            // A null at any step (SDK context, its Context, a resolvable Activity) ends the method
            // silently, with no completion callback and no toast.
            if (sdkContext != null) {
                Context ctx = sdkContext.getContext();
                if (ctx != null) {
                    Activity activity = ActivityResolver.resolveActivity(ctx);
                    if (activity != null) {
                        MinisShareAppMessageInfo info = appInfo;
                        ValueBox<String> elementHolder = elementRef;
                        MinisHost host = viewDepend;
                        ShareCardBridge shareBridge = bridge;
                        CompletionBlock<ShareResultModel> block = resultBlock;

                        // This is the Bundle held by the static field ShareItemFactory2.bundle,
                        // not a fresh one, so the keys written below land in the same object that
                        // MinisSharePanelCallback also fills.
                        Bundle extras = ShareItemFactory2.bundle;
                        String minisId = info.minisId;
                        String title = info.title;
                        String description = info.description;
                        String element = elementHolder.element;

                        String scene = null;
                        String contentPb = null;
                        // The payload is optional; without it both scene and contentPb stay null
                        // and no panel is shown.
                        ContentPbResponse contentPbResp = (ContentPbResponse) networkResp.data;
                        if (contentPbResp != null) {
                            scene = contentPbResp.scene;
                            contentPb = contentPbResp.contentPb;
                        }
                        String coverUrl = info.coverUrl;
                        String ttoclid = host != null ? host.getTtoclid() : null;
                        // CLIENT_KEY keeps minisId even when it is null, while the extras and
                        // package model below substitute an empty string. With minisId "g1" the
                        // map serializes to {"CLIENT_KEY":"g1"} and becomes the event parcel's
                        // JSON argument.
                        Map sceneMap = MapFactory.mapOf(new Pair<String, String>("CLIENT_KEY", minisId));

                        if (contentPb != null) {
                            // A null result from decoding ends the flow silently, the same as a
                            // missing contentPb.
                            BaseTemplate baseTemplate = TemplateDecoder.decodeTemplate(2000, contentPb);
                            if (baseTemplate != null) {
                                SendMessageEventParcel eventParcel = new SendMessageEventParcel(
                                        "game_page",
                                        null, null, null, null,
                                        GsonUtils2.toJson(sceneMap), 30);

                                // The server-sent scene wins, and only a null scene falls back to
                                // minis_share_card.
                                String innerScene = scene != null ? scene : "minis_share_card";
                                SendMessageTemplateTask templateTask = new SendMessageTemplateTask(
                                        innerScene, baseTemplate, eventParcel, null, false, 24);

                                ShareReserved companion = MinisSharePackage.Companion;

                                extras.putInt("show_tips_until_cancel", 1);
                                ViewUtils5.putString("panel_source", "share_friend_list_panel", extras);
                                ViewUtils5.putString("enter_from", "game_page", extras);
                                ViewUtils5.putObject(extras, "video_cover", ImageLoader15.buildImageModel(coverUrl));
                                ViewUtils5.putString("minis_id", minisId != null ? minisId : "", extras);
                                ViewUtils5.putString("minis_type", "mini_game", extras);
                                ViewUtils5.putString("minis_enter_from", "game_page", extras);
                                ViewUtils5.putString("minis_content_type", "game", extras);
                                ViewUtils5.putString("content_type", "minis", extras);
                                ViewUtils5.putString("enter_method", "minis_game_share", extras);
                                ViewUtils5.putString("minis_ttoclid", ttoclid, extras);
                                ViewUtils5.putString("panel_level", "1", extras);
                                extras.putBoolean("force_not_inbox", true);

                                // Null title, description and element all become empty strings, so
                                // the model never receives null text.
                                MinisSharePackageModel sharePackageModel = new MinisSharePackageModel(
                                        minisId != null ? minisId : "",
                                        extras,
                                        title != null ? title : "",
                                        description != null ? description : "",
                                        element != null ? element : "");

                                // The template task and the minis channel are set on the built
                                // model before it is wrapped in MinisSharePackage, so the package
                                // holds them from the start.
                                SharePackageModel pkgModel = new MinisShareContent(sharePackageModel).build();
                                pkgModel.shareChannel = "minis";
                                pkgModel.templateTask = templateTask;

                                MinisSharePackage sharePackage = new MinisSharePackage(pkgModel);
                                companion.getClass();

                                // The builder only carries the package into ProductListState2, and
                                // the panel gets pkg.sharePackage, which is read back below.
                                ShareRequestBuilder3 builder = new ShareRequestBuilder3();
                                builder.sharePackage = sharePackage;
                                ProductListState2 pkg = new ProductListState2(builder);
                                pkg.enableShare = Boolean.TRUE;

                                // Configure cancel_toast behavior
                                BaseSharePackage sp = pkg.sharePackage;
                                // Only a SharePackage can go to the contact panel, so any other
                                // package type skips the event, the panel and the share log.
                                if (sp != null && sp instanceof SharePackage) {
                                    SharePackage sharePkg = (SharePackage) sp;
                                    if (sharePkg != null) {
                                        // cancel_toast goes into the package's own extras, not
                                        // into the shared bundle above.
                                        ViewUtils5.putString("cancel_toast", "false", sharePkg.extras);
                                        JSONObject json = new JSONObject();
                                        json.put("biz_container_type", "minis_game_share");
                                        EventTracker43.trackText2ImageJson("ttsocial_share_game_more_panel_show", json);

                                        IInternalShareApi.Companion.getClass();
                                        // The panel opens with an empty channel set and a
                                        // ShareResultCallback built from the bridge, the
                                        // completion block and the resolved activity; the other
                                        // arguments are fixed literals.
                                        SharePanelService panelService = InternalShareApiProvider.getApi().getSharePanelService();
                                        LinkedHashSet emptyChannels = new LinkedHashSet();
                                        panelService.createContactPanel(
                                                activity,
                                                sharePkg,
                                                null,
                                                emptyChannels,
                                                false,
                                                null,
                                                false,
                                                null,
                                                false,
                                                true,
                                                null,
                                                false,
                                                false,
                                                null,
                                                new ShareResultCallback(shareBridge, block, activity));

                                        // The share is logged, with the current user id, only when
                                        // an ILogger service is registered.
                                        ILogger logger = ServiceRegistry11.instance.getService(ILogger.class);
                                        if (logger != null) {
                                            logger.logShare(sharePkg, "minis_share_panel", ServiceLocator15.instance.getCurrentUserId());
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable th) {
            // JSONObject.put declares the checked JSONException, and rethrow passes it and any
            // other throwable on unchanged.
            throw rethrow(th);
        }
    }

    /**
     * The subscription handle is ignored, so this observer keeps no way to cancel the request.
     */
    @Override
    public void onSubscribe(SubscriptionHandle disposable) {
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw rethrow(th).
        throw (T) thrown;
    }
}
