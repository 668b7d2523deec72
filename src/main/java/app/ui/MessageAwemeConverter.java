/*
 * Builds Aweme objects from chat messages of three kinds: picture, video and finished AI group
 * shots. Each builder parses the message's card template and merges URLs and sizes from the
 * template with values from the component provider. Missing pieces become empty lists, empty
 * strings or 0. Each builder fills the author from the sender's contact data and stamps a type
 * code (501 picture, 502 video, 504 group shot) plus the message id. The picture and video
 * builders attach the model from buildSafetyInfo only when their Boolean argument is non-null. All
 * members are static and keep no state between calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.exp.safety.DMCameraSafetyExperiment;
import com.ss.android.ugc.aweme.ext.feed.DMVideoModel;
import com.ss.android.ugc.aweme.ext.feed.UserVideoModel;
import com.ss.android.ugc.aweme.ext.feed.VideoItems;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeBizExtKt;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.aweme.feed.model.VideoControl;
import com.ss.android.ugc.aweme.feed.model.im.AIGroupShotMediaModel;
import com.ss.android.ugc.aweme.feed.model.im.AIGroupShotMentionInfoModel;
import com.ss.android.ugc.aweme.feed.model.im.AIGroupShotResultModel;
import com.ss.android.ugc.aweme.feed.model.im.IMMediaModel;
import com.ss.android.ugc.aweme.im.common.model.BaseContact;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.im.message.template.card.AIGroupShotCardTemplate;
import com.ss.android.ugc.aweme.im.message.template.card.PictureCardTemplate;
import com.ss.android.ugc.aweme.im.message.template.card.VideoCardTemplate;
import com.ss.android.ugc.aweme.im.message.template.component.ImageComponent;
import com.ss.android.ugc.aweme.im.message.template.component.ResolutionComponent;
import com.ss.android.ugc.aweme.im.message.template.component.VideoCoverComponent;
import com.ss.android.ugc.aweme.im.message.template.component.interactive.task.aigroupshot.AIGroupShotMentionInfoComponent;
import com.ss.android.ugc.aweme.im.message.template.component.interactive.task.aigroupshot.AIGroupShotResultComponent;
import com.ss.android.ugc.aweme.im.message.template.component.interactive.task.aigroupshot.AIGroupShotTemplateInfoComponent;
import com.ss.android.ugc.aweme.im.message.template.component.interactive.task.aigroupshot.AIGroupShotUserInfoComponent;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

public final class MessageAwemeConverter {
    /**
     * Returns null for any message that is not a photo-swap message type. It also returns null
     * when the forced-mask case below does not hold and masking is not enabled. Example: a
     * photo-swap message the current user sent, with masking enabled, yields a model whose forced
     * flag is false; the same message with masking off yields null.
     */
    public static final MediaSafetyModel buildSafetyInfo(Message2 message2, boolean z) {
        if (!ImageUrlResolver.isPhotoSwapMsgType(message2)) {
            return null;
        }
        boolean z2 = false;
        // The forced case needs all three conditions: the message was created after the experiment
        // start timestamp, it was not sent by the current user, and either isForceMasked holds or
        // z is true. This case skips the mask-enabled check, so a model is returned even when
        // masking is off.
        if (message2.getCreatedAt() > DMCameraSafetyExperiment.START_TIMESTAMP && !MessageUtils.isSelfSent(message2) && (MessageUtils.isForceMasked(message2) || z)) {
            z2 = true;
        } else if (!MessageMaskUtils2.isMaskEnabled(message2)) {
            return null;
        }
        // The third argument is always true and the fourth is the forced flag from above. The
        // seventh is true only when masking is both required and applied for this user.
        return new MediaSafetyModel(message2.getUuid(), String.valueOf(message2.getMsgId()), true, z2, MessageMaskUtils2.isMaskEnabled(message2), MessageMaskUtils.isMaskRequired(message2), MessageMaskUtils.isMaskRequired(message2) && MessageMaskUtils2.isMaskedForUser(message2), MessageUtils.isForceMasked(message2));
    }

    // Returns the card's own resolution only when both dimensions are positive.
    public static final ResolutionComponent extractResolution(VideoCoverComponent videoCoverComponent) {
        ResolutionComponent resolutionComponent = videoCoverComponent.resolutionComponent;
        // Example: width 720 with height 0 gives null, and toAwemeForVideo then takes both
        // dimensions from the attachment instead.
        if (resolutionComponent != null && resolutionComponent.width > 0 && resolutionComponent.height > 0) {
            return resolutionComponent;
        }
        return null;
    }

    /**
     * Returns null unless the message parses to a group-shot template whose status is FINISH and
     * that has at least one result. Otherwise the Aweme carries only the author, the media model,
     * type 504 and the message id.
     */
    public static final Aweme buildAiGroupShotAweme(Message2 message2) {
        boolean isParticipant;
        AIGroupShotCardTemplate aIGroupShotCardTemplate2 = (AIGroupShotCardTemplate) TemplateParser.parse(message2);
        if (aIGroupShotCardTemplate2 == null) {
            return null;
        }
        if (aIGroupShotCardTemplate2.status != GroupShotStatus.FINISH) {
            return null;
        }
        if (aIGroupShotCardTemplate2.results.isEmpty()) {
            return null;
        }
        // The contact is read from the local database source; a missing contact or nickname leaves
        // the nickname empty rather than null.
        BaseContact contact = ContactServiceProvider.getInstance().getContactService().getContact(String.valueOf(message2.getSender()), message2.getSecSender(), "im_local_db");
        User user = new User();
        String nickName = contact != null ? contact.getNickName() : null;
        if (nickName == null) {
            nickName = "";
        }
        user.setNickname(nickName);
        user.setUid(String.valueOf(message2.getSender()));
        user.setSecUid(message2.getSecSender());
        Aweme aweme = new Aweme();
        aweme.setAuthor(user);
        AIGroupShotTemplateInfoComponent aIGroupShotTemplateInfoComponent = aIGroupShotCardTemplate2.templateInfo;
        String str2 = aIGroupShotTemplateInfoComponent.templateId;
        String str3 = aIGroupShotTemplateInfoComponent.templateResId;
        // The current user takes part when any listed participant is the logged-in account.
        Iterator<AIGroupShotUserInfoComponent> it = aIGroupShotCardTemplate2.userInfo.iterator();
        // The loop stops at the first participant the account service reports as the current user.
        // With an empty participant list, isParticipant ends false.
        while (true) {
            if (it.hasNext()) {
                AIGroupShotUserInfoComponent aIGroupShotUserInfoComponent = it.next();
                AccountService accountService = AccountServiceProvider.INSTANCE.getAccountService();
                if (((AccountServiceImpl) accountService).isCurrentUser(String.valueOf(aIGroupShotUserInfoComponent.userId))) {
                    isParticipant = true;
                    break;
                }
            } else {
                isParticipant = false;
                break;
            }
        }
        List<AIGroupShotResultComponent> list = aIGroupShotCardTemplate2.results;
        // The limited size only sets the initial capacity; the loop below still converts every
        // result, however many there are.
        int limitedSize = CollectionUtils.limitedSize(list, 10);
        ArrayList<AIGroupShotResultModel> arrayList = new ArrayList<>(limitedSize);
        for (AIGroupShotResultComponent aIGroupShotResultComponent : list) {
            // A result image without a resolution gives the pair (0, 0); width and height are read
            // separately but from the same component.
            ResolutionComponent resolutionComponent = aIGroupShotResultComponent.image.resolution;
            Integer valueOf = Integer.valueOf(resolutionComponent != null ? resolutionComponent.width : 0);
            ResolutionComponent resolutionComponent2 = aIGroupShotResultComponent.image.resolution;
            Integer valueOf2 = Integer.valueOf(resolutionComponent2 != null ? resolutionComponent2.height : 0);
            Pair pair = new Pair(valueOf, valueOf2);
            List<String> imageUrls = ImageComponentConverter.toUrlList(aIGroupShotResultComponent.image);
            // A null image id or decrypt key becomes an empty string before the model is built.
            String str4 = aIGroupShotResultComponent.image.id;
            if (str4 == null) {
                str4 = "";
            }
            String str5 = aIGroupShotResultComponent.image.decryptKey;
            if (str5 == null) {
                str5 = "";
            }
            List<AIGroupShotMentionInfoComponent> list2 = aIGroupShotResultComponent.mentionInfo;
            // As above, 10 bounds only the capacity, and every mention is kept.
            int limitedSize2 = CollectionUtils.limitedSize(list2, 10);
            ArrayList<AIGroupShotMentionInfoModel> arrayList2 = new ArrayList<>(limitedSize2);
            for (AIGroupShotMentionInfoComponent aIGroupShotMentionInfoComponent : list2) {
                // Each mention keeps its user id, nickname and (x, y) coordinate, plus a size of
                // 32 dp converted to pixels that is the same for every mention.
                arrayList2.add(new AIGroupShotMentionInfoModel(aIGroupShotMentionInfoComponent.userId, aIGroupShotMentionInfoComponent.nickname, new Pair(aIGroupShotMentionInfoComponent.coordinate.x, aIGroupShotMentionInfoComponent.coordinate.y), DimenUtils3.toPixels(DpConverter.dpToPx(32))));
            }
            arrayList.add(new AIGroupShotResultModel(pair, imageUrls, str4, str5, arrayList2));
        }
        AIGroupShotMediaModel aIGroupShotMediaModel = new AIGroupShotMediaModel(str2, str3, arrayList, isParticipant, 0);
        AwemeBizExtKt.setImMediaModel(aweme, new IMMediaModel(aIGroupShotMediaModel));
        aweme.setAwemeType(504);
        // Both the aid and the IM message id are the message id, so two Awemes built from one
        // message share an aid.
        aweme.setAid(String.valueOf(message2.getMsgId()));
        AwemeBizExtKt.setImMsgId(aweme, String.valueOf(message2.getMsgId()));
        return aweme;
    }

    /**
     * A null bool skips safety data entirely. A non-null bool is passed to buildSafetyInfo, which
     * may still return null, and that null is then set.
     */
    public static final Aweme buildPictureAweme(Message2 message2, Boolean bool) {
        List list;
        List list2;
        List list3;
        ImageComponent mainImageComponent;
        PictureCardTemplate pictureCardTemplate = (PictureCardTemplate) TemplateParser.parse(message2);
        String primaryUrl = ChatInitHolder.INSTANCE.getComponentProvider().getPrimaryUrl(message2);
        // A null primary URL becomes an empty list, so the concatenation below gets a list here in
        // every case.
        if (primaryUrl == null || (list = Collections.singletonList(primaryUrl)) == null) {
            list = EmptyList2.INSTANCE;
        }
        List<String> fullUrls = ChatInitHolder.INSTANCE.getComponentProvider().getImageUrls(message2, "full");
        List<String> previewUrls = ChatInitHolder.INSTANCE.getComponentProvider().getImageUrls(message2, "preview");
        // The main image URLs fall back to an empty list when the template did not parse, has no
        // image, or the conversion returns null.
        if (pictureCardTemplate == null || (mainImageComponent = pictureCardTemplate.imageComponent) == null || (list2 = ImageComponentConverter.toUrlList(mainImageComponent)) == null) {
            list2 = EmptyList2.INSTANCE;
        }
        ImageComponent imageComponent = pictureCardTemplate != null ? pictureCardTemplate.thumbnailComponent : null;
        if (imageComponent == null || (list3 = ImageComponentConverter.toUrlList(imageComponent)) == null) {
            list3 = EmptyList2.INSTANCE;
        }
        Video video2 = new Video();
        // The cover candidates nest in this order: thumbnail, preview, main image, full and
        // primary URL, so earlier sources lead the list handed to the cover.
        List concat = ListUtils10.concat(list3, ListUtils10.concat(previewUrls, ListUtils10.concat(list2, ListUtils10.concat(fullUrls, list))));
        ArrayList arrayList = new ArrayList();
        for (Object next : concat) {
            // Empty strings are dropped and the remaining order is kept. Example: thumbnail ["t"],
            // preview [""] and primary "u", with the other lists empty, give ["t", "u"].
            if (((String) next).length() > 0) {
                arrayList.add(next);
            }
        }
        video2.setCover(UrlModelFactory.fromUrlList(arrayList));
        int i = 0;
        ImageComponent heightImageComponent;
        ResolutionComponent heightResolution;
        // Height and width both come from the main image's resolution, not the thumbnail, and are
        // 0 when the template, image or resolution is missing.
        video2.setHeight((pictureCardTemplate == null || (heightImageComponent = pictureCardTemplate.imageComponent) == null || (heightResolution = heightImageComponent.resolution) == null) ? 0 : heightResolution.height);
        Video video3 = video2;
        if (pictureCardTemplate != null) {
            ImageComponent widthImageComponent = pictureCardTemplate.imageComponent;
            if (widthImageComponent != null && widthImageComponent.resolution != null) {
                i = widthImageComponent.resolution.width;
            }
        }
        video3.setWidth(i);
        BaseContact contact = ContactServiceProvider.getInstance().getContactService().getContact(String.valueOf(message2.getSender()), message2.getSecSender(), "im_local_db");
        User user = new User();
        String nickName = contact != null ? contact.getNickName() : null;
        if (nickName == null) {
            nickName = "";
        }
        user.setNickname(nickName);
        user.setUid(String.valueOf(message2.getSender()));
        user.setSecUid(message2.getSecSender());
        // Effect ids are null when the template did not parse.
        String effectIds = pictureCardTemplate != null ? TemplateEffectIds.getEffectIds(pictureCardTemplate) : null;
        // Photo-swap is judged here by scene, while buildSafetyInfo checks the message type.
        boolean isPhotoSwapScene = ImageUrlResolver.isPhotoSwapScene(message2);
        Aweme aweme = new Aweme();
        aweme.setAuthor(user);
        aweme.setAwemeType(501);
        aweme.setVideo(video2);
        AwemeBizExtKt.setPhotoSwap(aweme, isPhotoSwapScene);
        ImageComponent imageComponent2 = pictureCardTemplate != null ? pictureCardTemplate.imageComponent : null;
        // Falls back to the message id when the image has no id of its own.
        String aid;
        if (ProcessNameUtil.isBlank(imageComponent2 != null ? imageComponent2.id : null)) {
            aid = String.valueOf(message2.getMsgId());
        } else {
            aid = imageComponent2 != null ? imageComponent2.id : null;
        }
        aweme.setAid(aid);
        // The IM message id is always the message id, even when aid took the image id.
        AwemeBizExtKt.setImMsgId(aweme, String.valueOf(message2.getMsgId()));
        aweme.setStickerIDs(effectIds);
        if (bool != null) {
            AwemeBizExtKt.setMediaSafetyModel(aweme, buildSafetyInfo(message2, bool.booleanValue()));
        }
        return aweme;
    }

    /**
     * Builds type 502 Awemes through UserVideoModel. For the video model JSON, the provider value
     * is preferred over the template. Sizes prefer the template and fall back to the attachment.
     */
    public static final Aweme toAwemeForVideo(Message2 message2, Boolean bool) {
        VideoCoverComponent videoCoverComponent;
        List list;
        Message2 message22 = message2;
        VideoCardTemplate videoCardTemplate = (VideoCardTemplate) TemplateParser.parse(message22);
        if (videoCardTemplate != null) {
            videoCoverComponent = videoCardTemplate.baseVideoComponent;
        } else {
            videoCoverComponent = null;
        }
        MessageAttachment attachment = ChatInitHolder.INSTANCE.getComponentProvider().getAttachment(message22);
        List coverUrls = ListUtils9.listOfNotNull(ChatInitHolder.INSTANCE.getComponentProvider().getCoverUrl(message22));
        ImageComponent coverImage;
        // Template cover URLs are taken directly from the cover image, without the converter used
        // for pictures, and default to an empty list.
        if (videoCoverComponent == null || (coverImage = videoCoverComponent.coverImage) == null || (list = coverImage.urls) == null) {
            list = EmptyList2.INSTANCE;
        }
        List list2 = list;
        List<String> cardCoverUrls = ChatInitHolder.INSTANCE.getComponentProvider().getImageUrls(message22, "cover");
        // The provider's video model JSON wins. The template's videoModel is used only when the
        // provider returns null, and the result may still be null.
        String videoModelJson = ChatInitHolder.INSTANCE.getComponentProvider().getVideoModelJson(message22);
        if (videoModelJson == null) {
            if (videoCoverComponent != null) {
                videoModelJson = videoCoverComponent.videoModel;
            } else {
                videoModelJson = null;
            }
        }
        DMVideoModel dMVideoModel = (DMVideoModel) JsonParser3.fromJson(DMVideoModel.class, videoModelJson);
        VideoControl videoControl = new VideoControl();
        List list3 = EmptyList2.INSTANCE;
        // The play URL list holds the first video item's main and backup URLs, or stays empty when
        // the model, its list or its first item is missing.
        if (dMVideoModel != null) {
            List<VideoItems> list4 = dMVideoModel.videoList;
            if (list4 != null) {
                VideoItems videoItems = (VideoItems) ListUtils10.firstOrNull(list4);
                if (videoItems != null) {
                    List asList = ListUtils9.asList(new String[]{videoItems.mainUrl, videoItems.backupUrl});
                    if (asList != null) {
                        list3 = ListUtils10.toList(asList);
                    }
                }
            }
        }
        videoControl.showProgressBar = 1;
        videoControl.draftProgressBar = 1;
        long msgId = message2.getMsgId();
        Double d = null;
        // Duration comes from the parsed model multiplied by 1000, otherwise from the first
        // attachment's original duration, otherwise it stays null. Example: vidDuration 12 gives
        // 12000.0.
        if (dMVideoModel != null) {
            d = (double) (dMVideoModel.vidDuration * 1000);
        } else if (!(message2.getAttachments() == null || message2.getAttachments() == null)) {
            MessageAttachment messageAttachment = (MessageAttachment) ListUtils10.firstOrNull(message2.getAttachments());
            if (messageAttachment != null) {
                d = Double.valueOf((double) messageAttachment.getOriginalDuration());
            }
        }
        Double d2 = d;
        String playUrl = ChatInitHolder.INSTANCE.getComponentProvider().getPlayUrl(message22);
        // A play URL that the validator rejects is replaced with null rather than passed on.
        if (!ChatInitHolder.INSTANCE.getUrlValidator().isValidUrl(playUrl)) {
            playUrl = null;
        }
        // The contact lookup uses the chat media source; a missing nickname or remark name becomes
        // an empty string.
        IMUser imUser = ContactServiceProvider.getInstance().getContactService().getImUser(String.valueOf(message2.getSender()), message2.getSecSender(), "im_chat_media");
        String str = "";
        String nickName = imUser != null ? imUser.getNickName() : null;
        if (nickName == null) {
            nickName = str;
        }
        String remarkName = imUser != null ? imUser.getRemarkName() : null;
        if (remarkName == null) {
            remarkName = str;
        }
        // The video id stays empty unless the template's cover component has a non-null id.
        if (videoCoverComponent != null) {
            String str2 = videoCoverComponent.id;
            Boolean valueOf = Boolean.valueOf(str2 != null);
            if (!valueOf.booleanValue()) {
                valueOf = null;
            }
            if (valueOf != null) {
                str = str2;
            }
        }
        int i = 0;
        // Width and height always come from the same source: the template resolution when both
        // values are positive, otherwise the attachment's original size, otherwise 0. Example:
        // template 720x0 with attachment 1080x1920 gives 1080 by 1920.
        int width = (videoCoverComponent == null || extractResolution(videoCoverComponent) == null) ? attachment != null ? attachment.getOriginalWidth() : 0 : extractResolution(videoCoverComponent).width;
        if (!(videoCoverComponent == null || extractResolution(videoCoverComponent) == null)) {
            i = extractResolution(videoCoverComponent).height;
        } else if (attachment != null) {
            i = attachment.getOriginalHeight();
        }
        // Cover URLs are passed as template cover first, then card cover, then provider cover.
        Aweme aweme = new UserVideoModel(nickName, remarkName, str, width, i, playUrl, videoModelJson, ListUtils10.concat(list2, ListUtils10.concat(cardCoverUrls, coverUrls)), list3, d2, videoControl, String.valueOf(msgId)).toAweme();
        if (bool != null) {
            AwemeBizExtKt.setMediaSafetyModel(aweme, buildSafetyInfo(message22, bool.booleanValue()));
        }
        // Type and message id are set after toAweme, so these are the values the Aweme carries.
        aweme.setAwemeType(502);
        AwemeBizExtKt.setImMsgId(aweme, String.valueOf(message2.getMsgId()));
        // The sender's uid and secUid overwrite those of the author that toAweme produced.
        User author = aweme.getAuthor();
        author.setUid(String.valueOf(message2.getSender()));
        author.setSecUid(message2.getSecSender());
        aweme.setStickerIDs(videoCardTemplate != null ? TemplateEffectIds.getEffectIds(videoCardTemplate) : null);
        return aweme;
    }
}
