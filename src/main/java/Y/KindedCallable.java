/*
 * Runs one of eight background tasks and returns its result to whoever submitted this Callable:
 * fetching music details, rebinding or unbinding tag anchors, building a gradient from a bitmap's
 * main colour, deleting, liking or publishing a comment, and reporting a bad music id. The
 * constructor stores two untyped arguments and a kind code, and call() hands the object to the
 * static task for that kind. Each task casts target and secondArg to the shapes it expects and
 * brackets its work in a TraceLogger begin/end pair. The network tasks block on the returned
 * future with get().
 */
package Y;

import X.AdUtils2;
import X.AnchorContext;
import X.AnchorItem;
import X.AnchorViewModel;
import X.BaseRequest3;
import X.BitmapSource3;
import X.ChannelIdMapper;
import X.CommentDeleteRequest;
import X.CommentPublishParams2;
import X.CommentPublishRequest;
import X.CommentPublishRequest2;
import X.CommentUtils2;
import X.DownloadCallback17;
import X.DownloadErrorInfo;
import X.ExceptionUtils;
import X.GradientColors2;
import X.GsonProviderHolder;
import X.MusicDetailPresenter;
import X.Retrofit2;
import X.StringBuilderUtils;
import X.StringUtils12;
import X.StudioMusicApiFlag;
import X.TraceLogger;
import X.ViewUtils5;

import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;

import com.bytedance.fly_main_color.FlyMainColor;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.bytedance.pumbaa.utility.method_id.MethodIDManager;
import com.google.gson.Gson;
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService;
import com.ss.android.ugc.aweme.comment.commentlist.api.CommentApi;
import com.ss.android.ugc.aweme.comment.model.CommentPublishRequestModel;
import com.ss.android.ugc.aweme.comment.model.CommentResponse;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.music.api.MusicDetailApi;
import com.ss.android.ugc.aweme.music.model.MusicDetail;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import java.util.TreeMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs one of several tasks, chosen by {@code kind}, on the two stored arguments.
 */
public class KindedCallable implements Callable {
    /**
     * Selects the task in call(); codes 0 to 7 map to a task, and any other value makes call()
     * return null.
     */
    public final int kind;
    /**
     * Its type depends on kind: an argument array for music fetches, a view model for tag binding,
     * a bitmap for the gradient, a request model for comment tasks, or a download callback.
     */
    public Object target;
    /**
     * The second input, paired with target; for the comment tasks it is the argument array, and
     * for the others it is the presenter, anchor context, colour holder or music model.
     */
    public Object secondArg;

    public KindedCallable(Object target, Object secondArg, int kind) {
        this.kind = kind;
        this.target = target;
        this.secondArg = secondArg;
    }

    /**
     * Reads secondArg as the presenter whose request metadata is stamped, and target as an
     * argument array whose length and contents pick one of three queries. The checked exceptions
     * from get() propagate unchanged.
     */
    public static final Object fetchMusic(KindedCallable k) throws InterruptedException, ExecutionException {
        TraceLogger.begin("MusicDetailPresenter@d338.<init>$1$sendRequest$1");
        ((MusicDetailPresenter) k.secondArg).MaskCallbacks.requestStartTime = SystemClock.elapsedRealtime();
        ((MusicDetailPresenter) k.secondArg).MaskCallbacks.requestKey = (String) ((Object[]) k.target)[0];
        // Element 1 is recorded as text only when non-null, so a null leaves the earlier tag in
        // place.
        Object tag = ((Object[]) k.target)[1];
        if (tag != null) {
            ((MusicDetailPresenter) k.secondArg).MaskCallbacks.requestTag = tag.toString();
        }
        // Short-circuit order matters: element 2 is read only when the array has more than two
        // entries. The partner-music query runs only for length at least 3 with element 2 equal to
        // 1; every other shape falls into this block.
        if (((Object[]) k.target).length <= 2 || ((Integer) ((Object[]) k.target)[2]).intValue() != 1) {
            if (((Object[]) k.target).length >= 5) {
                // The sorted map collects optional query extras by position; for example, a
                // five-element array sends an empty map, and a seven-element array adds item_id
                // and video_id.
                TreeMap treeMap = new TreeMap();
                if (((Object[]) k.target).length >= 6) {
                    treeMap.put("item_id", ((Object[]) k.target)[5]);
                }
                if (((Object[]) k.target).length >= 7) {
                    treeMap.put("video_id", ((Object[]) k.target)[6]);
                }
                if (((Object[]) k.target).length >= 8) {
                    // Stays 0 when element 7 is not an Integer, because the ClassCastException is
                    // swallowed, so enter_from is then left out.
                    int i = 0;
                    try {
                        i = ((Integer) ((Object[]) k.target)[7]).intValue();
                    } catch (ClassCastException unused) {
                    }
                    // Only the value 1 is forwarded, so an eight-element array with element 7
                    // equal to 1 sends enter_from as the string "1" alongside item_id and
                    // video_id.
                    if (i == 1) {
                        treeMap.put("enter_from", String.valueOf(i));
                    }
                }
                // Element 1 is passed as an Integer here and element 4 as a second Integer, ahead
                // of the key and the extras map.
                String key = (String) ((Object[]) k.target)[0];
                MusicDetail detail = MusicDetailApi.fetchMusicDetail(
                        (Integer) ((Object[]) k.target)[1],
                        (Integer) ((Object[]) k.target)[4],
                        key,
                        treeMap
                );
                TraceLogger.end("MusicDetailPresenter@d338.<init>$1$sendRequest$1");
                return detail;
            }
            // Arrays shorter than five entries reach here; element 1 is unboxed as an int and
            // passed with the key.
            String key = (String) ((Object[]) k.target)[0];
            int intValue = ((Integer) ((Object[]) k.target)[1]).intValue();
            MusicDetailApi.DetailApi detailApi = MusicDetailApi.API;
            // The method-id recording check is taken before the request, and flush() runs after
            // the future resolves only when it returned true.
            boolean shouldRecord = MethodIDManager.shouldRecord(202189);
            Object result;
            // The flag only switches between the high-priority and normal query; both get the same
            // trimmed key and int, and a null key is passed through as null rather than trimmed.
            if (StudioMusicApiFlag.enabled) {
                result = MusicDetailApi.API.queryMusicWithHighPriority(key == null ? key : key.trim(), intValue).get();
                if (shouldRecord) {
                    MethodIDManager.flush();
                }
            } else {
                result = MusicDetailApi.API.queryMusic(key == null ? key : key.trim(), intValue).get();
                if (shouldRecord) {
                    MethodIDManager.flush();
                }
            }
            TraceLogger.end("MusicDetailPresenter@d338.<init>$1$sendRequest$1");
            return result;
        }
        // For the partner query both elements 0 and 1 must be Strings.
        String key = (String) ((Object[]) k.target)[0];
        String value = (String) ((Object[]) k.target)[1];
        Object result = MusicDetailApi.API.queryPartnerMusic(key, value).get();
        TraceLogger.end("MusicDetailPresenter@d338.<init>$1$sendRequest$1");
        return result;
    }

    /**
     * Refreshes the view model before notifying the anchors, so each anchor's onBind sees the
     * refreshed state; returns Unit because the task yields nothing.
     */
    public static final Object bindTags(KindedCallable k) {
        TraceLogger.begin("TagMultiHandler@6c09.onBind$1$1");
        ((AnchorViewModel) k.target).refresh();
        // Visits anchors in the order getAnchorList returns them.
        for (AnchorItem anchorItem : ((AnchorContext) k.secondArg).getAnchorList()) {
            anchorItem.onBind();
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("TagMultiHandler@6c09.onBind$1$1");
        return unit;
    }

    /**
     * Mirrors bindTags but calls onUnbind on each anchor after the refresh.
     */
    public static final Object unbindTags(KindedCallable k) {
        TraceLogger.begin("TagMultiHandler@6c09.onUnBind$1$1");
        ((AnchorViewModel) k.target).refresh();
        for (AnchorItem anchorItem : ((AnchorContext) k.secondArg).getAnchorList()) {
            anchorItem.onUnbind();
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("TagMultiHandler@6c09.onUnBind$1$1");
        return unit;
    }

    /**
     * Returns null when the bitmap is null; otherwise it returns a top-to-bottom gradient from the
     * stored start colour to the bitmap's extracted main colour.
     */
    public static final Object loadAutoColorBitmap(KindedCallable k) {
        TraceLogger.begin("FeedGradientBackgroundHelper@5dac.loadAutoColorBitmap$1$onCompleted$1");
        Bitmap bitmap = (Bitmap) k.target;
        GradientDrawable obj = null;
        if (bitmap != null) {
            int i = ((GradientColors2) k.secondArg).startColor;
            Integer color = FlyMainColor.INSTANCE.extract(new BitmapSource3(bitmap, null)).getColor();
            // -1 as an ARGB int is 0xFFFFFFFF, opaque white, so a bitmap with no extractable
            // colour fades from the start colour to white.
            int endColor = color != null ? color.intValue() : -1;
            obj = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{i, endColor});
        }
        TraceLogger.end("FeedGradientBackgroundHelper@5dac.loadAutoColorBitmap$1$onCompleted$1");
        return obj;
    }

    /**
     * Reads secondArg as [commentId, int] or [commentId, int, int]; the id is also stored on the
     * request model before the call.
     */
    public static final Object deleteComment(KindedCallable k) {
        try {
            CommentDeleteRequest model = (CommentDeleteRequest) k.target;
            Object[] objArr = (Object[]) k.secondArg;
            TraceLogger.begin("CommentDeleteModel@6450.sendRequest$1L");
            model.awemeId = (String) objArr[0];
            // A three-element array picks the extended delete with both ints; any other length
            // uses only element 1.
            if (objArr.length == 3) {
                int intValue = ((Integer) objArr[1]).intValue();
                int intValue2 = ((Integer) objArr[2]).intValue();
                String str = (String) objArr[0];
                Object response;
                try {
                    response = CommentApi.RETROFIT.create(CommentApi.RealApi.class).deleteCommentWithArgs(str, intValue, intValue2, 0).get();
                } catch (ExecutionException e) {
                    // The ExecutionException from get() is turned into the RuntimeException that
                    // getCompatibleException returns, so callers see it unchecked.
                    throw ExceptionUtils.getCompatibleException(e);
                }
                TraceLogger.end("CommentDeleteModel@6450.sendRequest$1L");
                return response;
            }
            int intValue3 = ((Integer) objArr[1]).intValue();
            String str2 = (String) objArr[0];
            Retrofit2 retrofit2 = CommentApi.RETROFIT;
            boolean shouldRecord = MethodIDManager.shouldRecord(202152);
            Object response;
            try {
                response = CommentApi.RETROFIT.create(CommentApi.RealApi.class).deleteComment(str2, intValue3, 0).get();
            } catch (ExecutionException e2) {
                // The exception is built first so the recording flush still runs before it is
                // thrown, matching the success path.
                RuntimeException compatibleException = ExceptionUtils.getCompatibleException(e2);
                if (shouldRecord) {
                    MethodIDManager.flush();
                }
                throw compatibleException;
            }
            if (shouldRecord) {
                MethodIDManager.flush();
            }
            TraceLogger.end("CommentDeleteModel@6450.sendRequest$1L");
            return response;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Expects secondArg as [awemeId, commentId, comment text, channel name]; the first and third
     * are also written onto the request model, and the model's copies are what get sent.
     */
    public static final Object diggComment(KindedCallable k) throws InterruptedException {
        CommentPublishRequest2 model = (CommentPublishRequest2) k.target;
        Object[] objArr = (Object[]) k.secondArg;
        TraceLogger.begin("CommentDiggModel@8cd2.sendRequest$1L");
        model.awemeId = (String) objArr[0];
        String str2 = (String) objArr[1];
        model.comment = (String) objArr[2];
        // The channel name is mapped to the integer scene code that the digg request needs.
        int sceneCode = ChannelIdMapper.toSceneCode((String) objArr[3]);
        String str = model.awemeId;
        String str3 = model.comment;
        Object response;
        try {
            response = CommentApi.RETROFIT.create(CommentApi.RealApi.class).diggComment(str, str2, str3, sceneCode).get();
        } catch (ExecutionException e) {
            throw ExceptionUtils.getCompatibleException(e);
        }
        TraceLogger.end("CommentDiggModel@8cd2.sendRequest$1L");
        return response;
    }

    /**
     * Expects secondArg with a CommentPublishParams2 at index 0; it fills the request's monitoring
     * data, sends one of three request shapes, then copies local-only fields onto the returned
     * comment.
     */
    public static final Object publishComment(KindedCallable k) {
        try {
            BaseRequest3 baseRequest = (CommentPublishRequest) k.target;
            Object[] objArr = (Object[]) k.secondArg;
            TraceLogger.begin("CommentPublishModel@ce1e.sendRequest$1L");
            CommentPublishParams2 publishParams = (CommentPublishParams2) objArr[0];
            String eventName = "ttk_comment_publish_api_monitor";
            // A gift comment needs a nonzero giftId and a non-empty giftName; the same test later
            // routes the request to the legacy publish call.
            if (publishParams.giftId != 0 && !StringUtils12.isEmpty(publishParams.giftName)) {
                eventName = "ttk_comment_gift_send_api_monitor";
            }
            baseRequest.dataSource.eventName = eventName;
            // The user display name is stored in the monitor data under the enter_from key.
            baseRequest.dataSource.putValue(publishParams.userDisplayName, "enter_from");
            if (publishParams.cid != null) {
                baseRequest.dataSource.putParam(publishParams.cid, "cid");
            }
            if (publishParams.gid != null) {
                baseRequest.dataSource.putParam(publishParams.gid, "gid");
            }
            Retrofit2 retrofit2 = CommentApi.RETROFIT;
            // Recording is flushed on every exit of the inner try: after the gift path, after a
            // normal publish, and before an ExecutionException is rethrown.
            boolean shouldRecord = MethodIDManager.shouldRecord(202138);
            try {
                if (publishParams.giftId != 0 && !StringUtils12.isEmpty(publishParams.giftName)) {
                    CommentResponse baseResponse = CommentApi.publishCommentLegacy(publishParams);
                    if (shouldRecord) {
                        MethodIDManager.flush();
                    }
                    TraceLogger.end("CommentPublishModel@ce1e.sendRequest$1L");
                    return baseResponse;
                }
                // Gson is only needed for the non-gift paths, where list and sticker fields are
                // sent as JSON strings.
                Gson gson = GsonProviderHolder.getInstance().getGson();
                CommentPublishRequestModel buildPublishModel = CommentApi.buildPublishModel(publishParams);
                // Looks up the video by the comment's aid so ad data can travel with the comment.
                Aweme aweme = ServiceManager.get().getService(IAwemeService.class).getAwemeById(buildPublishModel.getAid());
                if (aweme != null) {
                    // The creative id is sent only when the video has raw ad data and
                    // AdUtils2.isRawAd returns false; otherwise it is cleared to null.
                    buildPublishModel.setCreativeId(aweme.getAwemeRawAd() != null && !AdUtils2.isRawAd(aweme) ? aweme.getAwemeRawAd().getCreativeId() : null);
                }
                int replyMode = publishParams.replyMode;
                // Stays empty if building the copy-paste JSON throws, so the request still goes
                // out without that flag.
                String copyPasteParam = "";
                // Default sent when the model has no image list; textExtra also defaults to "[]",
                // while sticker and shown count default to "".
                String imageListJson = "[]";
                CommentResponse baseResponse2;
                // A reply mode of -1 picks the plain publish endpoint; any other value uses the
                // stage endpoint, which also takes the reply mode.
                if (replyMode == -1) {
                    CommentApi.RealApi api = CommentApi.RETROFIT.create(CommentApi.RealApi.class);
                    String aid = buildPublishModel.getAid();
                    String text = buildPublishModel.getText();
                    String replyId = buildPublishModel.getReplyId();
                    String textExtraJson = buildPublishModel.getTextExtraList() != null
                            ? GsonProtectorUtils.toJson(gson, buildPublishModel.getTextExtraList()) : "[]";
                    if (buildPublishModel.getImageList() != null) {
                        imageListJson = GsonProtectorUtils.toJson(gson, buildPublishModel.getImageList());
                    }
                    String stickerJson = buildPublishModel.getStickerInfo() != null
                            ? GsonProtectorUtils.toJson(gson, buildPublishModel.getStickerInfo()) : "";
                    int isSelfSee = buildPublishModel.getIsSelfSee();
                    String replyToReplyId = buildPublishModel.getReplyToReplyId();
                    int channelId = buildPublishModel.getChannelId();
                    int actionType = buildPublishModel.getActionType();
                    String adInfo = buildPublishModel.getAdInfo();
                    int publishScenario = publishParams.publishScenario;
                    String shownCount = buildPublishModel.getCurrentShownCount() != null ? buildPublishModel.getCurrentShownCount() : "";
                    boolean isChecked = publishParams.isChecked;
                    // Produces a one-key object such as {"if_copy_paste":true} from the checkbox
                    // state.
                    try {
                        JSONObject object = new JSONObject();
                        object.put("if_copy_paste", isChecked);
                        copyPasteParam = ViewUtils5.jsonToString(object);
                    } catch (JSONException e) {
                        ViewUtils5.printStackTrace(e);
                    }
                    baseResponse2 = (CommentResponse) api.publishComment(aid, text, replyId, textExtraJson, imageListJson,
                            stickerJson, isSelfSee, replyToReplyId, channelId, actionType, adInfo, publishScenario,
                            shownCount, copyPasteParam, buildPublishModel.getCreativeId(),
                            buildPublishModel.getEnterFrom()).get();
                } else {
                    // Builds the same fields as the -1 branch; the only difference is the extra
                    // reply-mode argument that follows publishScenario.
                    CommentApi.RealApi api = CommentApi.RETROFIT.create(CommentApi.RealApi.class);
                    String aid = buildPublishModel.getAid();
                    String text = buildPublishModel.getText();
                    String replyId = buildPublishModel.getReplyId();
                    String textExtraJson = buildPublishModel.getTextExtraList() != null
                            ? GsonProtectorUtils.toJson(gson, buildPublishModel.getTextExtraList()) : "[]";
                    if (buildPublishModel.getImageList() != null) {
                        imageListJson = GsonProtectorUtils.toJson(gson, buildPublishModel.getImageList());
                    }
                    String stickerJson = buildPublishModel.getStickerInfo() != null
                            ? GsonProtectorUtils.toJson(gson, buildPublishModel.getStickerInfo()) : "";
                    int isSelfSee = buildPublishModel.getIsSelfSee();
                    String replyToReplyId = buildPublishModel.getReplyToReplyId();
                    int channelId = buildPublishModel.getChannelId();
                    int actionType = buildPublishModel.getActionType();
                    String adInfo = buildPublishModel.getAdInfo();
                    int publishScenario = publishParams.publishScenario;
                    int stageReplyMode = publishParams.replyMode;
                    String shownCount = buildPublishModel.getCurrentShownCount() != null ? buildPublishModel.getCurrentShownCount() : "";
                    boolean isChecked = publishParams.isChecked;
                    try {
                        JSONObject object = new JSONObject();
                        object.put("if_copy_paste", isChecked);
                        copyPasteParam = ViewUtils5.jsonToString(object);
                    } catch (JSONException e) {
                        ViewUtils5.printStackTrace(e);
                    }
                    baseResponse2 = (CommentResponse) api.publishCommentWithStage(aid, text, replyId, textExtraJson,
                            imageListJson, stickerJson, isSelfSee, replyToReplyId, channelId, actionType, adInfo,
                            publishScenario, stageReplyMode, shownCount, copyPasteParam,
                            buildPublishModel.getCreativeId(), buildPublishModel.getEnterFrom()).get();
                }
                // These values come from the local publish params or response extras, not from the
                // comment body, so they are copied onto the returned comment for the UI.
                baseResponse2.comment.setLabelInfo(baseResponse2.starFakeLabel);
                baseResponse2.comment.setFakeId(publishParams.fakeId);
                baseResponse2.comment.setStoryEmojiComment(publishParams.storyEmojiComment);
                baseResponse2.comment.setPublishScenario(publishParams.publishScenario);
                baseResponse2.comment.setImageList(CommentUtils2.toImageList(publishParams.imageModels));
                baseResponse2.comment.setStickerStruct(publishParams.stickerStruct);
                baseResponse2.comment.setIsCommentPostChecked(publishParams.isCommentPostChecked);
                if (shouldRecord) {
                    MethodIDManager.flush();
                }
                TraceLogger.end("CommentPublishModel@ce1e.sendRequest$1L");
                return baseResponse2;
            } catch (ExecutionException e) {
                RuntimeException compatibleException = ExceptionUtils.getCompatibleException(e);
                if (shouldRecord) {
                    MethodIDManager.flush();
                }
                throw compatibleException;
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Reports an invalid music id through the download callback with error code 5 and a message
     * that ends in the id, then returns Unit.
     */
    public static final Object reportInvalidMusic(KindedCallable k) {
        TraceLogger.begin("LegacyMusicFetcher@caed.fetchInternal$1");
        ((DownloadCallback17) k.target).onError(new DownloadErrorInfo(5, StringBuilderUtils.toString(StringBuilderUtils.newBuilder().append("MusicFetcher music id is invalid : ").append(((MusicModel) k.secondArg).getId()))));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("LegacyMusicFetcher@caed.fetchInternal$1");
        return unit;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws InterruptedException, ExecutionException {
        // Each case passes this object whole, so the chosen task reads both fields itself; the
        // constructor call must pair the kind with arguments of the matching types.
        switch (kind) {
            case 0:
                return fetchMusic(this);
            case 1:
                return bindTags(this);
            case 2:
                return unbindTags(this);
            case 3:
                return loadAutoColorBitmap(this);
            case 4:
                return deleteComment(this);
            case 5:
                return diggComment(this);
            case 6:
                return publishComment(this);
            case 7:
                return reportInvalidMusic(this);
            default:
                return null;
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erases to Throwable, so the original exception object is
        // thrown with its checked type intact; the RuntimeException return type only lets callers
        // write throw rethrow(th) so the compiler treats the branch as ending.
        throw (T) thrown;
    }
}
