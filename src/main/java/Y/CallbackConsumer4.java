/*
 * Routes the result of an asynchronous call to one of eleven handlers chosen by kind, using two
 * objects captured at construction as callbacks, view models, holders, message lists or a Context.
 * Each handled case brackets its work with TraceLogger.begin and TraceLogger.end using its own
 * label. Cases 0, 1 and 8 to 10 only choose between a success and a failure callback, and cases 2
 * and 3 update a caption-edit view model. Cases 4 and 5 handle a resource refresh: on success they
 * rewrite the matching message templates and reaction URLs, set message TTLs, mark the changed
 * messages read, flush the worker and clear the refreshing flag. Cases 6 and 7 always initialize a
 * layout panel, logging a warning on failure.
 */
package Y;

import app.ui.CollectionUtils2;
import common.StringBuilderUtils;
import app.ui.TraceLogger;
import common.Consumer2;
import app.ui.ExtraBaseResponse;
import common.CapacityUtils;
import app.ui.Conversation;
import app.ui.IntBoolPair;
import app.ui.BindingHolderAp;
import app.ui.ReactionKeyUtils;
import app.ui.ImMessageRepository;
import app.ui.ImServiceHolder;
import app.ui.ResponseChecker;
import app.ui.NumberParsingJvm;
import common.EmptyList2;
import app.ui.ApiServerException2;
import app.ui.Logger26;
import app.ui.ChatMessage4;
import app.ui.PropertyItem3;
import app.ui.ListUtils15;
import common.UrlBuilder;
import app.ui.ImageComponentConverter;
import common.FallbackIconType;

import android.content.Context;

import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.settting.previewlive.MultiGuestPreviewLiveSettingViewModel;
import com.bytedance.im.core.proto.UrlStruct;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.creatoredit.CreatorCaptionEditData;
import com.ss.android.ugc.aweme.creatoredit.CreatorCaptionEditItem;
import com.ss.android.ugc.aweme.creatoredit.CreatorCaptionEditModel;
import com.ss.android.ugc.aweme.creatoredit.CreatorCaptionEditViewModel;
import com.ss.android.ugc.aweme.im.common.model.PublicResourceResponse;
import com.ss.android.ugc.aweme.im.common.model.SingleResourceRefreshResp;
import com.ss.android.ugc.aweme.im.message.template.card.AwemeCardTemplate;
import com.ss.android.ugc.aweme.im.message.template.card.StickerTemplate;
import com.ss.android.ugc.aweme.im.message.template.component.IconTypeComponent;
import com.ss.android.ugc.aweme.im.message.template.component.ImageComponent;
import com.ss.android.ugc.aweme.im.message.template.component.PreviewHintComponent;
import com.ss.android.ugc.aweme.im.message.template.component.QuotePicturePreviewComponent;
import com.ss.android.ugc.aweme.im.message.template.component.StickerCardFallbackInfoComponent;
import com.ss.android.ugc.aweme.im.message.template.component.VideoCardFallbackInfoComponent;
import com.ss.android.ugc.aweme.im.message.template.component.VideoCoverComponent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Consumer that runs one of several callbacks, chosen by {@code kind}, on two captured values. */
public class CallbackConsumer4 implements Consumer2 {

    /**
     * Selects the branch in accept and never changes after construction; values 0 to 10 have
     * handlers, and any other value makes accept do nothing at all.
     */
    public final int kind;
    /**
     * Its meaning depends on kind: the success callback for 0, 1 and 8 to 10, the caption view
     * model for 2 and 3, the binding holder for 4 and 5, and the preview-live setting view model
     * for 6 and 7.
     */
    public Object firstCaptured;
    /**
     * Its meaning depends on kind: the failure callback for 0, 1 and 8 to 10, the completion
     * callback for 2, the error-message callback for 3, the message list being refreshed for 4 and
     * 5, and the Context for 6 and 7.
     */
    public Object secondCaptured;

    /**
     * The argument order differs from the field order, with kind last; nothing checks that the
     * captured objects match the types the chosen case casts them to.
     */
    public CallbackConsumer4(Object first, Object second, int kind) {
        this.kind = kind; this.firstCaptured = first; this.secondCaptured = second;
    }

    /**
     * The runtime type of resp depends on kind: ExtraBaseResponse for 0, 1 and 6, the caption
     * model for 2, a Throwable for 3 and 7, PublicResourceResponse for 4, and a response carrying
     * a status code for 8 to 10; case 5 ignores it. A mismatched type ends in a
     * ClassCastException.
     */
    @Override public final void accept(Object resp) {
        switch (kind) {
            // Cases 0 and 1 differ only in their trace label; both callbacks are null-checked, so
            // either capture may be null and is then skipped.
            case 0: TraceLogger.begin("AnchorTextHeaderViewModel@85dc.startPlay$2");
                if (ResponseChecker.isSuccess((ExtraBaseResponse) resp)) { if (((Function0) firstCaptured) != null) ((Function0) firstCaptured).invoke(); }
                else { if (((Function0) secondCaptured) != null) ((Function0) secondCaptured).invoke(); }
                TraceLogger.end("AnchorTextHeaderViewModel@85dc.startPlay$2"); break;
            case 1: TraceLogger.begin("AnchorTextHeaderViewModel@85dc.updatePlay$2");
                if (ResponseChecker.isSuccess((ExtraBaseResponse) resp)) { if (((Function0) firstCaptured) != null) ((Function0) firstCaptured).invoke(); }
                else { if (((Function0) secondCaptured) != null) ((Function0) secondCaptured).invoke(); }
                TraceLogger.end("AnchorTextHeaderViewModel@85dc.updatePlay$2"); break;
            // A null model still replaces captionItem, built from null subtitles.
            case 2: TraceLogger.begin("CreatorCaptionEditViewModel@caba.fetchVideoInfo$1$disposable$1");
                CreatorCaptionEditModel model = (CreatorCaptionEditModel) resp;
                ((CreatorCaptionEditViewModel) firstCaptured).captionItem = new CreatorCaptionEditItem(model == null ? null : model.getSubtitles());
                if (model != null) {
                    List<CreatorCaptionEditData> subtitles = model.getSubtitles();
                    // Subtitle texts are appended to whatever subtitleTexts already holds, in the
                    // order the model lists them.
                    if (subtitles != null) { for (CreatorCaptionEditData subtitle : subtitles) {
                            ((CreatorCaptionEditViewModel) firstCaptured).subtitleTexts.add(subtitle.getText()); } }
                }
                // The aweme value is written only while none is set, so an earlier value wins over
                // this response.
                if (((CreatorCaptionEditViewModel) firstCaptured).awemeData().getValue() == null)
                    ((CreatorCaptionEditViewModel) firstCaptured).awemeData().setValue(model == null ? null : model.getAweme());
                // Edit times are published only when both the remaining count and the review flag
                // are present; otherwise editTimes keeps its previous value.
                if (model != null && model.getRemainingEditTimes() != null && model.isUnderReview() != null)
                    ((CreatorCaptionEditViewModel) firstCaptured).editTimes().setValue(
                            new IntBoolPair(model.getRemainingEditTimes(), model.isUnderReview()));
                ((Function0) secondCaptured).invoke();
                TraceLogger.end("CreatorCaptionEditViewModel@caba.fetchVideoInfo$1$disposable$1"); break;
            // On the error path the aweme data is cleared whatever the error is.
            case 3: TraceLogger.begin("CreatorCaptionEditViewModel@caba.fetchVideoInfo$1$disposable$2");
                ((CreatorCaptionEditViewModel) firstCaptured).awemeData().setValue(null);
                Throwable t = (Throwable) resp;
                // Only ApiServerException2 errors reach the message callback; any other Throwable
                // produces no callback.
                if (t instanceof ApiServerException2)
                    ((Function1) secondCaptured).invoke(((ApiServerException2) t).getErrorMsg());
                TraceLogger.end("CreatorCaptionEditViewModel@caba.fetchVideoInfo$1$disposable$2"); break;
            case 4: TraceLogger.begin("MessageRefreshWorkerImpl@e7b.fireResRefreshRequest$4");
                PublicResourceResponse publicResourceResponse = (PublicResourceResponse) resp;
                List<ChatMessage4> msgList = (List<ChatMessage4>) secondCaptured;
                // Collects messages whose template or reactions were rewritten; it is passed to
                // markAllRead even when it is empty.
                ArrayList msgListToMarkRead = new ArrayList();
                // With a null response or refresh list no message is changed, but marking read,
                // flushing and the flag reset below still run.
                if (publicResourceResponse != null && publicResourceResponse.singleResourceRefreshRespList != null) {
                    // Index the refreshed resources by their resource id
                    List<SingleResourceRefreshResp> refreshRespList = publicResourceResponse.singleResourceRefreshRespList;
                    // Sizes the map from the response count, and any capacity below 16 is raised
                    // to 16.
                    int capacity = CapacityUtils.mapCapacity(CollectionUtils2.collectionSizeOrDefault(refreshRespList, 10));
                    Map<Long, SingleResourceRefreshResp> refreshMap = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                    for (SingleResourceRefreshResp refreshResp : refreshRespList) {
                        // Keys are resource ids; if two entries share an id, the later one
                        // replaces the earlier.
                        refreshMap.put(refreshResp.resId, refreshResp);
                    }
                    for (ChatMessage4 msg : msgList) {
                        // Long.MAX_VALUE acts as "no TTL seen yet", so the first Math.min takes
                        // the resource TTL; a null TTL counts as 0 and forces the result to 0.
                        long minTtl = Long.MAX_VALUE;
                        boolean shouldMarkReadMsg = false;
                        // Only a cached AwemeCardTemplate or StickerTemplate is rewritten; any
                        // other value, including null, skips straight to the reaction check.
                        Object obj = msg.getLocalCache(501);
                        if (obj instanceof AwemeCardTemplate) {
                            AwemeCardTemplate awemeTemplate = (AwemeCardTemplate) obj;
                            // A video id that does not parse as a long yields null and leaves the
                            // card untouched.
                            Long awemeId = NumberParsingJvm.parseLongOrNull(awemeTemplate.baseVideoComponent.id);
                            if (awemeId != null) {
                                SingleResourceRefreshResp resourceInfo = refreshMap.get(awemeId.longValue());
                                if (resourceInfo != null) {
                                    // Example: a card TTL of 300 and a reaction TTL of 120 leave
                                    // minTtl at 120, which becomes the message TTL.
                                    minTtl = Math.min(minTtl, resourceInfo.ttl == null ? 0 : resourceInfo.ttl);
                                    // The icon type comes from the fallback code when one is
                                    // present, otherwise, or when the converter returns null,
                                    // IconTypeComponent.DEFAULT is used.
                                    IconTypeComponent theIconTypeComponent = resourceInfo.fallbackIconType == null ? null : ImageComponentConverter.toIconTypeComponent(FallbackIconType.fromValue(resourceInfo.fallbackIconType));
                                    if (theIconTypeComponent == null) theIconTypeComponent = IconTypeComponent.DEFAULT;
                                    ImageComponent theImageComponent;
                                    ImageComponent oldCoverImage = awemeTemplate.baseVideoComponent.coverImage;
                                    // An existing cover is copied with the refreshed URLs and icon
                                    // type; without one, a new image holds only those two values.
                                    // A missing URL list becomes an empty list.
                                    if (oldCoverImage != null) {
                                        List coverUrls = resourceInfo.urlList == null ? EmptyList2.INSTANCE : resourceInfo.urlList;
                                        theImageComponent = ImageComponent.copyWith(oldCoverImage, coverUrls, theIconTypeComponent, 30);
                                    } else {
                                        List imageUrls = resourceInfo.urlList == null ? EmptyList2.INSTANCE : resourceInfo.urlList;
                                        theImageComponent = new ImageComponent(imageUrls, null, null, null, theIconTypeComponent, 30);
                                    }
                                    // Only the cover image changes; every other field of the base
                                    // video component is carried over unchanged.
                                    VideoCoverComponent theCoverComponent = new VideoCoverComponent(theImageComponent,
                                            awemeTemplate.baseVideoComponent.id, awemeTemplate.baseVideoComponent.videoModel,
                                            awemeTemplate.baseVideoComponent.videoCoverType,
                                            awemeTemplate.baseVideoComponent.overlay,
                                            awemeTemplate.baseVideoComponent.linkComponent,
                                            awemeTemplate.baseVideoComponent.resolutionComponent,
                                            awemeTemplate.baseVideoComponent.anchors);
                                    // The quote preview is rebuilt with the new image and icon
                                    // type only when the card already has one; otherwise null is
                                    // passed.
                                    QuotePicturePreviewComponent theQuotePicturePreviewComponent = awemeTemplate.previewHintComponent.quotePicturePreview != null ?
                                            new QuotePicturePreviewComponent(awemeTemplate.previewHintComponent.quotePicturePreview.resourceId,
                                                    awemeTemplate.previewHintComponent.quotePicturePreview.senderUid,
                                                    theImageComponent, theIconTypeComponent,
                                                    awemeTemplate.previewHintComponent.quotePicturePreview.quotePreviewIcon,
                                                    awemeTemplate.previewHintComponent.quotePicturePreview.linkInfo,
                                                    awemeTemplate.previewHintComponent.quotePicturePreview.ttl) : null;
                                    PreviewHintComponent thePreviewHintComponent = PreviewHintComponent.copyWith(
                                            awemeTemplate.previewHintComponent, null, null, theQuotePicturePreviewComponent, 47);
                                    // The fallback image is copied with the new icon type and null
                                    // for its URL list, while text, link and status are kept.
                                    VideoCardFallbackInfoComponent theCardFallbackInfoComponent = new VideoCardFallbackInfoComponent(
                                            ImageComponent.copyWith(awemeTemplate.fallbackInfo.image, null, theIconTypeComponent, 31),
                                            awemeTemplate.fallbackInfo.text,
                                            awemeTemplate.fallbackInfo.linkInfo,
                                            awemeTemplate.fallbackInfo.status);
                                    // The rewritten template is encoded and stored as the message
                                    // content.
                                    msg.setContentPB(AwemeCardTemplate.copyWith(awemeTemplate, theCoverComponent, theCardFallbackInfoComponent,
                                            null, thePreviewHintComponent, null, null, null, null, 4028).encode());
                                    shouldMarkReadMsg = true;
                                }
                            }
                        } else if (obj instanceof StickerTemplate) {
                            StickerTemplate stickerTemplate = (StickerTemplate) obj;
                            // The sticker id is read from the request extras; if the key is absent
                            // or not numeric, the sticker is left alone.
                            String resourceId = stickerTemplate.baseRequestComponent.queryData.extras.get("a:sticker_id");
                            if (resourceId != null) {
                                Long stickerId = NumberParsingJvm.parseLongOrNull(resourceId);
                                if (stickerId != null) {
                                    SingleResourceRefreshResp resourceInfo = refreshMap.get(stickerId.longValue());
                                    if (resourceInfo != null) {
                                        minTtl = Math.min(minTtl, resourceInfo.ttl == null ? 0L : resourceInfo.ttl);
                                        IconTypeComponent theIconTypeComponent = resourceInfo.fallbackIconType == null ? null : ImageComponentConverter.toIconTypeComponent(FallbackIconType.fromValue(resourceInfo.fallbackIconType));
                                        if (theIconTypeComponent == null) theIconTypeComponent = IconTypeComponent.DEFAULT;
                                        List stickerUrls = resourceInfo.urlList == null ? EmptyList2.INSTANCE : resourceInfo.urlList;
                                        ImageComponent theImageComponent = ImageComponent.copyWith(stickerTemplate.imageComponent, stickerUrls, theIconTypeComponent, 30);
                                        StickerCardFallbackInfoComponent theFallbackInfoComponent;
                                        // Refreshed URLs clear the sticker fallback to
                                        // EMPTY_FALLBACK; without them the placeholder is kept and
                                        // given the new icon type.
                                        if (resourceInfo.urlList != null) {
                                            theFallbackInfoComponent = StickerCardFallbackInfoComponent.EMPTY_FALLBACK;
                                        } else {
                                            theFallbackInfoComponent = new StickerCardFallbackInfoComponent(ImageComponent.copyWith(stickerTemplate.fallbackInfo.placeholder, null, theIconTypeComponent, 31));
                                        }
                                        msg.setContentPB(StickerTemplate.copyWith(stickerTemplate, theImageComponent,
                                                theFallbackInfoComponent, null, null, null, null, 32764).encode());
                                        shouldMarkReadMsg = true;
                                    }
                                }
                            }
                        }
                        // Reactions are checked for every message, whatever template it holds.
                        Map<String, List<PropertyItem3>> propertyItemListMap = msg.getPropertyItemListMap();
                        for (Map.Entry<String, List<PropertyItem3>> imageReactionMapItem : propertyItemListMap.entrySet()) {
                            String reactionId = imageReactionMapItem.getKey();
                            List<PropertyItem3> reactionList = imageReactionMapItem.getValue();
                            // Only keys accepted as resource keys are refreshed; substring(2)
                            // drops their first two characters before the id is parsed.
                            if (ReactionKeyUtils.isResourceKey(reactionId)) {
                                String resourceId = reactionId.substring(2);
                                Long emojiId = NumberParsingJvm.parseLongOrNull(resourceId);
                                if (emojiId != null) {
                                    SingleResourceRefreshResp resourceInfo = refreshMap.get(emojiId.longValue());
                                    if (resourceInfo != null) {
                                        List<String> imageUrls = resourceInfo.urlList;
                                        // Each reaction item under that key gets a new UrlStruct
                                        // that keeps its uri, width, height and data size but
                                        // takes the refreshed URL list.
                                        if (imageUrls != null) {
                                            for (PropertyItem3 reactionItem : reactionList) {
                                                UrlStruct urlStruct = reactionItem.url;
                                                UrlBuilder builder = new UrlBuilder();
                                                builder.uri = urlStruct.uri;
                                                ListUtils15.checkList(imageUrls);
                                                builder.url_list = imageUrls;
                                                builder.width = urlStruct.width;
                                                builder.height = urlStruct.height;
                                                builder.data_size = urlStruct.data_size;
                                                reactionItem.url = builder.build();
                                                // The TTL is folded in once per item, so a key with
                                                // an empty item list neither sets the flag nor
                                                // changes minTtl.
                                                minTtl = Math.min(minTtl, resourceInfo.ttl == null ? 0 : resourceInfo.ttl);
                                                shouldMarkReadMsg = true;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        if (shouldMarkReadMsg) {
                            // A sentinel left at Long.MAX_VALUE is stored as 0 rather than as the
                            // sentinel.
                            long ttl = minTtl == Long.MAX_VALUE ? 0 : minTtl;
                            msg.setTtl(ttl);
                            msgListToMarkRead.add(msg);
                        }
                    }
                }
                // All changed messages are marked read through one conversation object carrying
                // this label.
                Conversation conversation = new Conversation("refresh resources");
                ImServiceHolder.getImService(ImMessageRepository.HOLDER).markAllRead(conversation, msgListToMarkRead);
                ((BindingHolderAp) firstCaptured).getWorker().flush();
                ((BindingHolderAp) firstCaptured).isRefreshing.set(false);
                TraceLogger.end("MessageRefreshWorkerImpl@e7b.fireResRefreshRequest$4"); break;
            case 5: TraceLogger.begin("MessageRefreshWorkerImpl@e7b.fireResRefreshRequest$5");
                // On failure the original message list is reported through notifyFailure with
                // false, the flag is cleared and resp is ignored.
                BindingHolderAp.notifyFailure((List<ChatMessage4>) secondCaptured, false);
                ((BindingHolderAp) firstCaptured).isRefreshing.set(false);
                TraceLogger.end("MessageRefreshWorkerImpl@e7b.fireResRefreshRequest$5"); break;
            case 6: TraceLogger.begin("MultiGuestPreviewLiveSettingViewModel@4186.initLayoutSettingFromServer$1");
                // The panel is initialized whether or not the request succeeded; failure only adds
                // a warning first.
                if (ResponseChecker.isSuccess((ExtraBaseResponse) resp)) {
                    ((MultiGuestPreviewLiveSettingViewModel) firstCaptured).initLayoutPanel((Context) secondCaptured);
                } else {
                    Logger26.warn("MultiGuestPreviewLiveSettingViewModel",
                            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("initLayoutSettingFromServer fail, statusCode: ")
                                    .append(resp != null ? (Object) Integer.valueOf(((ExtraBaseResponse) resp).statusCode) : "null")));
                    ((MultiGuestPreviewLiveSettingViewModel) firstCaptured).initLayoutPanel((Context) secondCaptured);
                }
                TraceLogger.end("MultiGuestPreviewLiveSettingViewModel@4186.initLayoutSettingFromServer$1"); break;
            case 7: TraceLogger.begin("MultiGuestPreviewLiveSettingViewModel@4186.initLayoutSettingFromServer$2");
                // A request error also falls back to initializing the panel, after logging the
                // error message.
                Logger26.warn("MultiGuestPreviewLiveSettingViewModel",
                        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("initLayoutSettingFromServer error: ")
                                .append(((Throwable) resp).getMessage())));
                ((MultiGuestPreviewLiveSettingViewModel) firstCaptured).initLayoutPanel((Context) secondCaptured);
                TraceLogger.end("MultiGuestPreviewLiveSettingViewModel@4186.initLayoutSettingFromServer$2"); break;
            case 8: TraceLogger.begin("FilterVideoKeywordPresenter@edd5.dislikeAweme$1");
                // A status code of 0 counts as success and any other value as failure; unlike
                // cases 0 and 1, neither the response nor the callbacks are null-checked.
                if (((BaseResponse) resp).status_code == 0) { ((Function0) firstCaptured).invoke(); }
                else { ((Function0) secondCaptured).invoke(); }
                TraceLogger.end("FilterVideoKeywordPresenter@edd5.dislikeAweme$1"); break;
            case 9: TraceLogger.begin("FansClubViewModel@394b.requestUpdateCelebrationOpt$1");
                // This uses the same rule as case 8 but reads statusCode from a different response
                // type.
                if (((com.bytedance.android.live.network.response.BaseResponse) resp).statusCode == 0) { ((Function0) firstCaptured).invoke(); }
                else { ((Function0) secondCaptured).invoke(); }
                TraceLogger.end("FansClubViewModel@394b.requestUpdateCelebrationOpt$1"); break;
            // This is identical to case 8 apart from its trace label.
            case 10: TraceLogger.begin("SearchAidSurveyApiManager@cf3.uploadSurveyData$1");
                if (((BaseResponse) resp).status_code == 0) { ((Function0) firstCaptured).invoke(); }
                else { ((Function0) secondCaptured).invoke(); }
                TraceLogger.end("SearchAidSurveyApiManager@cf3.uploadSurveyData$1"); break;
            // An unknown kind does nothing and records no trace.
            default: break;
        }
    }
}
