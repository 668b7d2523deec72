/*
 * Converts sticker data between the comment-side models (CommentStickerStruct, CommentStickerInfo)
 * and the IM-side sticker models (StickerItem, StickerBase and two StickerUrlStruct types). It
 * also derives plain string labels for the selected sticker tab and for a numeric sticker type.
 * toCommentStickerInfo reads its url and size through getStickerUrl and the two mid-resolution
 * getters. toStickerItem picks a low and a high image through chains of fallbacks.
 * toCommentStickerStruct and storeStickerToCommentStickerStruct build the struct in the other
 * direction, using toStickerUrlStruct and convertStickerUrlStruct.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.comment.model.CommentStickerInfo;
import com.ss.android.ugc.aweme.comment.model.CommentStickerStruct;
import com.ss.android.ugc.aweme.comment.model.StickerUrlStruct;
import com.ss.android.ugc.aweme.experiment.CommentWithStickerExp;
import com.ss.android.ugc.aweme.im.common.model.AIMojiStickerItem;
import com.ss.android.ugc.aweme.im.common.model.AiMojiStickerSet;
import com.ss.android.ugc.aweme.im.common.model.SetSticker;
import com.ss.android.ugc.aweme.im.common.model.StickerBase;
import com.ss.android.ugc.aweme.im.common.model.StickerImage;
import com.ss.android.ugc.aweme.im.common.model.StickerItem;
import com.ss.android.ugc.aweme.im.common.model.StickerSubType;
import com.ss.android.ugc.aweme.im.common.model.StickerUserInfo;
import com.ss.android.ugc.aweme.im.common.model.SubOnlyStickerItem;
import com.ss.android.ugc.aweme.im.common.model.ThirdpartyStickerItem;
import com.ss.android.ugc.aweme.im.common.model.VideoSticker;
import com.ss.android.ugc.aweme.im.common.model.VideoToStickerItem;
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.a0;

/**
 * Has only static methods and no fields, so calls keep no state between them; getStickerTabName
 * reads panel state held elsewhere.
 */
public final class CommentStickerMapper {
    /**
     * Returns null only for a null struct. Missing nested url data yields null strings or zero
     * sizes rather than an exception.
     */
    public static final CommentStickerInfo toCommentStickerInfo(CommentStickerStruct commentStickerStruct) {
        int recommendSubTypeToCommentStickerInfo;
        int stickerTypeToCommentStickerInfo;
        if (commentStickerStruct == null) {
            return null;
        }
        CommentStickerInfo commentStickerInfo = new CommentStickerInfo();
        // String.valueOf turns a null id into the text "null" rather than a null field.
        commentStickerInfo.id = String.valueOf(commentStickerStruct.getId());
        String str = null;
        StickerUrlStruct animatedUrl = commentStickerStruct.getAnimatedUrl();
        UrlModel animatedMidResolutionUrl;
        String animatedUri;
        // Prefer the animated mid-resolution uri, fall back to the static one.
        if (animatedUrl != null && (animatedMidResolutionUrl = animatedUrl.getMidResolutionUrl()) != null
                && (animatedUri = animatedMidResolutionUrl.getUri()) != null) {
            str = animatedUri;
        } else {
            // Reached when any link of the animated chain is null, including an animated
            // mid-resolution model whose uri is null. The uri then comes from the static
            // mid-resolution model, or stays null.
            StickerUrlStruct staticUrl = commentStickerStruct.getStaticUrl();
            if (staticUrl != null) {
                UrlModel staticMidResolutionUrl = staticUrl.getMidResolutionUrl();
                if (staticMidResolutionUrl != null) {
                    str = staticMidResolutionUrl.getUri();
                }
            }
        }
        commentStickerInfo.uri = str;
        commentStickerInfo.url = getStickerUrl(commentStickerStruct);
        // Width and height use the animated mid-resolution model whenever it exists, even if its
        // uri was null. So uri can come from the static model while the size comes from the
        // animated one. For example, an animated mid model of 320x240 with a null uri and a static
        // mid model of 160x120 with a uri gives the static uri and 320 by 240.
        commentStickerInfo.width = getMidResolutionWidth(commentStickerStruct);
        commentStickerInfo.height = getMidResolutionHeight(commentStickerStruct);
        commentStickerInfo.format = commentStickerStruct.getGiphyFormat();
        Integer recommendSubType = commentStickerStruct.getRecommendSubType();
        if (recommendSubType != null) {
            recommendSubTypeToCommentStickerInfo = recommendSubType.intValue();
        } else {
            // A missing recommendSubType is stored as 0, so the info cannot tell missing from an
            // explicit 0; the same holds for stickerType below.
            recommendSubTypeToCommentStickerInfo = 0;
        }
        commentStickerInfo.recommendSubType = recommendSubTypeToCommentStickerInfo;
        Integer stickerType = commentStickerStruct.getStickerType();
        if (stickerType != null) {
            stickerTypeToCommentStickerInfo = stickerType.intValue();
        } else {
            stickerTypeToCommentStickerInfo = 0;
        }
        commentStickerInfo.stickerType = stickerTypeToCommentStickerInfo;
        // A null name becomes the text "null" through String.valueOf.
        commentStickerInfo.creatorName = String.valueOf(commentStickerStruct.getName());
        return commentStickerInfo;
    }

    /**
     * The struct must not be null: getId is called on it before any check, which throws
     * NullPointerException. Nested url structs may be null and only leave image fields null.
     */
    public static final StickerItem toStickerItem(CommentStickerStruct commentStickerStruct) {
        UrlModel urlModel;
        UrlModel urlModel2;
        UrlModel urlModel3;
        UrlModel urlModel4;
        UrlModel urlModel5;
        UrlModel urlModel6;
        UrlModel urlModel7;
        UrlModel urlModel8;
        UrlModel urlModel9;
        UrlModel urlModel10;
        UrlModel urlModel11;
        UrlModel urlModel12;
        UrlModel urlModel13;
        UrlModel urlModel14;
        UrlModel urlModel15;
        UrlModel urlModel16;
        String id = commentStickerStruct.getId();
        // A null id gives a null Long without calling StringsJVM.toLongOrNull.
        Long longOrNull = id != null ? StringsJVM.toLongOrNull(id) : null;
        Integer stickerType = commentStickerStruct.getStickerType();
        Integer v2sStatus = commentStickerStruct.getV2sStatus();
        // The raw string id is kept only when StickerTypeChecker3.isThirdPartyType accepts the
        // sticker type; otherwise the slot is null.
        String id2 = StickerTypeChecker3.isThirdPartyType(commentStickerStruct.getStickerType()) ? commentStickerStruct.getId() : null;
        // Low-resolution image: animated low, animated mid, static low, static mid.
        List<String> list = null;
        // Each later step runs only while list is still null. A model that exists but has a null
        // url list therefore falls through to the next source. Example: an animated low model with
        // a null list and an animated mid model with a list gives the mid list.
        if (commentStickerStruct.getAnimatedUrl() != null && (urlModel10 = commentStickerStruct.getAnimatedUrl().getLowResolutionUrl()) != null) {
            list = urlModel10.getUrlList();
        }
        if (list == null && commentStickerStruct.getAnimatedUrl() != null && (urlModel9 = commentStickerStruct.getAnimatedUrl().getMidResolutionUrl()) != null) {
            list = urlModel9.getUrlList();
        }
        if (list == null && commentStickerStruct.getStaticUrl() != null && (urlModel8 = commentStickerStruct.getStaticUrl().getLowResolutionUrl()) != null) {
            list = urlModel8.getUrlList();
        }
        if (list == null && commentStickerStruct.getStaticUrl() != null && (urlModel7 = commentStickerStruct.getStaticUrl().getMidResolutionUrl()) != null) {
            list = urlModel7.getUrlList();
        }
        Integer num = null;
        // Unlike the url list, width chooses by which model exists, not by whether the width is
        // null. An animated low model with a null width gives a null width without trying animated
        // mid. Only the static branch falls back on a null value. So list and width can come from
        // different models: animated low with a null list and width 100 gives the animated mid
        // list with width 100.
        if (commentStickerStruct.getAnimatedUrl() != null && (urlModel6 = commentStickerStruct.getAnimatedUrl().getLowResolutionUrl()) != null) {
            num = urlModel6.getWidth();
        } else if (commentStickerStruct.getAnimatedUrl() != null && (urlModel5 = commentStickerStruct.getAnimatedUrl().getMidResolutionUrl()) != null) {
            num = urlModel5.getWidth();
        } else {
            if (commentStickerStruct.getStaticUrl() != null && (urlModel4 = commentStickerStruct.getStaticUrl().getLowResolutionUrl()) != null) {
                num = urlModel4.getWidth();
            }
            if (num == null && commentStickerStruct.getStaticUrl() != null && (urlModel3 = commentStickerStruct.getStaticUrl().getMidResolutionUrl()) != null) {
                num = urlModel3.getWidth();
            }
        }
        Integer num2 = null;
        // Height follows the same existence-based chain as width, so width and height always come
        // from the same model.
        if (commentStickerStruct.getAnimatedUrl() != null && (urlModel2 = commentStickerStruct.getAnimatedUrl().getLowResolutionUrl()) != null) {
            num2 = urlModel2.getHeight();
        } else if (commentStickerStruct.getAnimatedUrl() != null && (urlModel = commentStickerStruct.getAnimatedUrl().getMidResolutionUrl()) != null) {
            num2 = urlModel.getHeight();
        } else {
            if (commentStickerStruct.getStaticUrl() != null && commentStickerStruct.getStaticUrl().getLowResolutionUrl() != null) {
                num2 = commentStickerStruct.getStaticUrl().getLowResolutionUrl().getHeight();
            }
            if (num2 == null && commentStickerStruct.getStaticUrl() != null && commentStickerStruct.getStaticUrl().getMidResolutionUrl() != null) {
                num2 = commentStickerStruct.getStaticUrl().getMidResolutionUrl().getHeight();
            }
        }
        // This uri is the struct-level uri of StickerUrlStruct, not a UrlModel uri. It falls back
        // to the static struct only when the animated struct is absent or its uri is null.
        String uri = commentStickerStruct.getAnimatedUrl() != null ? commentStickerStruct.getAnimatedUrl().getUri() : null;
        if (uri == null) {
            uri = commentStickerStruct.getStaticUrl() != null ? commentStickerStruct.getStaticUrl().getUri() : null;
        }
        StickerImage stickerImage = new StickerImage(uri, list, num, num2, null);
        // High-resolution image: animated high, animated mid, static high, static mid.
        StickerUrlStruct animatedUrl = commentStickerStruct.getAnimatedUrl();
        // Same fallback rule as the low list, with high resolution in place of low: a present
        // model with a null list falls through.
        List<String> list2 = null;
        if (animatedUrl != null && (urlModel16 = animatedUrl.getHighResolutionUrl()) != null) {
            list2 = urlModel16.getUrlList();
        }
        if (list2 == null && commentStickerStruct.getAnimatedUrl() != null && (urlModel15 = commentStickerStruct.getAnimatedUrl().getMidResolutionUrl()) != null) {
            list2 = urlModel15.getUrlList();
        }
        if (list2 == null && commentStickerStruct.getStaticUrl() != null && (urlModel14 = commentStickerStruct.getStaticUrl().getHighResolutionUrl()) != null) {
            list2 = urlModel14.getUrlList();
        }
        if (list2 == null && commentStickerStruct.getStaticUrl() != null && (urlModel13 = commentStickerStruct.getStaticUrl().getMidResolutionUrl()) != null) {
            list2 = urlModel13.getUrlList();
        }
        Integer num3 = null;
        // Same existence-based selection as the low-resolution width; only the static branch falls
        // back when the value is null.
        if (commentStickerStruct.getAnimatedUrl() != null && (urlModel12 = commentStickerStruct.getAnimatedUrl().getHighResolutionUrl()) != null) {
            num3 = urlModel12.getWidth();
        } else if (commentStickerStruct.getAnimatedUrl() != null && (urlModel11 = commentStickerStruct.getAnimatedUrl().getMidResolutionUrl()) != null) {
            num3 = urlModel11.getWidth();
        } else {
            if (commentStickerStruct.getStaticUrl() != null && commentStickerStruct.getStaticUrl().getHighResolutionUrl() != null) {
                num3 = commentStickerStruct.getStaticUrl().getHighResolutionUrl().getWidth();
            }
            if (num3 == null && commentStickerStruct.getStaticUrl() != null && commentStickerStruct.getStaticUrl().getMidResolutionUrl() != null) {
                num3 = commentStickerStruct.getStaticUrl().getMidResolutionUrl().getWidth();
            }
        }
        Integer num4 = null;
        if (commentStickerStruct.getAnimatedUrl() != null && commentStickerStruct.getAnimatedUrl().getHighResolutionUrl() != null) {
            num4 = commentStickerStruct.getAnimatedUrl().getHighResolutionUrl().getHeight();
        } else if (commentStickerStruct.getAnimatedUrl() != null && commentStickerStruct.getAnimatedUrl().getMidResolutionUrl() != null) {
            num4 = commentStickerStruct.getAnimatedUrl().getMidResolutionUrl().getHeight();
        } else {
            if (commentStickerStruct.getStaticUrl() != null && commentStickerStruct.getStaticUrl().getHighResolutionUrl() != null) {
                num4 = commentStickerStruct.getStaticUrl().getHighResolutionUrl().getHeight();
            }
            if (num4 == null && commentStickerStruct.getStaticUrl() != null && commentStickerStruct.getStaticUrl().getMidResolutionUrl() != null) {
                num4 = commentStickerStruct.getStaticUrl().getMidResolutionUrl().getHeight();
            }
        }
        // Computed exactly like uri, so the low and high images always carry the same uri.
        String uri2 = commentStickerStruct.getAnimatedUrl() != null ? commentStickerStruct.getAnimatedUrl().getUri() : null;
        if (uri2 == null) {
            uri2 = commentStickerStruct.getStaticUrl() != null ? commentStickerStruct.getStaticUrl().getUri() : null;
        }
        // The high image goes to StickerBase before the low one. Expressions are joined with ","
        // through ListUtils6.joinToString, or stay null. The creator uid feeds both
        // StickerUserInfo and AIMojiStickerItem.
        StickerImage stickerImage2 = new StickerImage(uri2, list2, num3, num4, null);
        // 62 and 4154076 are default-argument bit masks.
        return new StickerItem(new StickerBase(longOrNull, stickerImage2, stickerImage, stickerType, v2sStatus, null, id2), new StickerUserInfo(commentStickerStruct.getCreatorUid(), commentStickerStruct.getName(), null), null, null, null, commentStickerStruct.getReviewMsg(), null, null, commentStickerStruct.getSetId(), null, new SubOnlyStickerItem(commentStickerStruct.getStickerSubType(), commentStickerStruct.getTierId()), new VideoToStickerItem(commentStickerStruct.getOriginVideoAuthorUid(), commentStickerStruct.getOriginVideoId()), new AIMojiStickerItem(commentStickerStruct.getCreatorUid(), commentStickerStruct.getExpressions() != null ? ListUtils6.joinToString(commentStickerStruct.getExpressions(), ",", null, null, null, 62) : null), null, null, new ThirdpartyStickerItem(commentStickerStruct.getRecommendSubType(), null), null, null, null, null, null, null, 4154076, null);
    }

    /**
     * The param, its enterMethod and its stickerItem must be non-null, because each is
     * dereferenced without a check. Only stickerBase is null-guarded. The third-party type test
     * decides which branch fills the struct; stickerType and enter method are set in both.
     */
    public static final CommentStickerStruct toCommentStickerStruct(StickerParam stickerParam) {
        CommentStickerStruct commentStickerStruct = new CommentStickerStruct();
        commentStickerStruct.setStickerEnterMethod(stickerParam.enterMethod.getValue());
        StickerItem stickerItem = stickerParam.stickerItem;
        StickerBase stickerBase = stickerItem.getStickerBase();
        commentStickerStruct.setStickerType(stickerBase != null ? stickerBase.getStickerType() : null);
        // The third-party branch sets only the id, the animated url, the format and the recommend
        // sub type. Name, static url, creator and the other fields keep their defaults.
        if (StickerTypeChecker3.isThirdPartyType(stickerBase != null ? stickerBase.getStickerType() : null)) {
            UrlModel urlModel = new UrlModel();
            urlModel.setUrlList(stickerBase != null && stickerBase.getImage() != null ? stickerBase.getImage().getUrlList() : null);
            urlModel.setWidth(stickerBase != null && stickerBase.getImage() != null && stickerBase.getImage().getWidth() != null ? stickerBase.getImage().getWidth() : 0);
            urlModel.setHeight(stickerBase != null && stickerBase.getImage() != null && stickerBase.getImage().getHeight() != null ? stickerBase.getImage().getHeight() : 0);
            // The third-party sticker id, not the numeric base id, becomes the struct id here.
            commentStickerStruct.setId(stickerBase != null ? stickerBase.getThirdPartyStickerId() : null);
            // The format comes from the image type, and the recommend sub type from the
            // third-party info's source, or null when that info is missing.
            commentStickerStruct.setAnimatedUrl(toStickerUrlStruct(stickerBase));
            commentStickerStruct.setGiphyFormat(stickerBase != null && stickerBase.getImage() != null ? stickerBase.getImage().getImageType() : null);
            commentStickerStruct.setRecommendSubType(stickerItem.getThirdPartyStickerInfo() != null ? stickerItem.getThirdPartyStickerInfo().getSource() : null);
        } else {
            // A null StickerBase or a null base id becomes the text "null" through String.valueOf.
            commentStickerStruct.setId(String.valueOf(stickerBase != null ? stickerBase.getId() : null));
            commentStickerStruct.setName(stickerItem.getUserInfo() != null ? stickerItem.getUserInfo().getCreatorNickname() : null);
            commentStickerStruct.setOriginVideoId(stickerItem.getVideoStickerInfo() != null ? stickerItem.getVideoStickerInfo().getOriginalVideoId() : null);
            commentStickerStruct.setOriginVideoAuthorUid(stickerItem.getVideoStickerInfo() != null ? stickerItem.getVideoStickerInfo().getUserId() : null);
            commentStickerStruct.setCreatorUid(stickerItem.getUserInfo() != null ? stickerItem.getUserInfo().getCreatorUid() : null);
            commentStickerStruct.setV2sStatus(stickerBase != null ? stickerBase.getModerationStatus() : null);
            // Each call builds new UrlModels, so static and animated urls hold equal content in
            // separate objects; changing one leaves the other as it is.
            commentStickerStruct.setStaticUrl(toStickerUrlStruct(stickerBase));
            commentStickerStruct.setAnimatedUrl(toStickerUrlStruct(stickerBase));
            // Stored as 1 when LongValueChecker.isValid accepts the favorite time, otherwise 0.
            commentStickerStruct.setUserFavorite(Integer.valueOf(LongValueChecker.isValid(stickerItem.getFavoriteTime()) ? 1 : 0));
            commentStickerStruct.setReviewMsg(stickerItem.getModerationReason());
            commentStickerStruct.setSetId(stickerItem.getSetId());
            // The expression string and a one-element "," delimiter array are passed to a0.LJJLI,
            // and its result becomes the expressions. A missing aimoji info or expression leaves
            // expressions null.
            commentStickerStruct.setExpressions(stickerItem.getAimojiInfo() != null && stickerItem.getAimojiInfo().getExpression() != null ? a0.LJJLI(stickerItem.getAimojiInfo().getExpression(), new String[]{","}, 0, 6) : null);
            // Tier id and sub type both come from subOnlyInfo and are both null when it is
            // missing.
            commentStickerStruct.setTierId(stickerItem.getSubOnlyInfo() != null ? stickerItem.getSubOnlyInfo().getTierId() : null);
            commentStickerStruct.setStickerSubType(stickerItem.getSubOnlyInfo() != null ? stickerItem.getSubOnlyInfo().getSubType() : null);
        }
        return commentStickerStruct;
    }

    /**
     * Accepts a null base. The result then has empty UrlModels with null url lists, sizes of 0 and
     * a null uri. A missing width or height is stored as 0, not null.
     */
    public static StickerUrlStruct toStickerUrlStruct(StickerBase stickerBase) {
        UrlModel urlModel = new UrlModel();
        urlModel.setUrlList(stickerBase != null && stickerBase.getThumbnail() != null ? stickerBase.getThumbnail().getUrlList() : null);
        urlModel.setWidth(stickerBase != null && stickerBase.getThumbnail() != null && stickerBase.getThumbnail().getWidth() != null ? stickerBase.getThumbnail().getWidth() : 0);
        urlModel.setHeight(stickerBase != null && stickerBase.getThumbnail() != null && stickerBase.getThumbnail().getHeight() != null ? stickerBase.getThumbnail().getHeight() : 0);
        // One UrlModel instance fills both the mid and the high slot, so a change through either
        // slot shows in the other.
        UrlModel urlModel2 = new UrlModel();
        urlModel2.setUrlList(stickerBase != null && stickerBase.getImage() != null ? stickerBase.getImage().getUrlList() : null);
        urlModel2.setWidth(stickerBase != null && stickerBase.getImage() != null && stickerBase.getImage().getWidth() != null ? stickerBase.getImage().getWidth() : 0);
        urlModel2.setHeight(stickerBase != null && stickerBase.getImage() != null && stickerBase.getImage().getHeight() != null ? stickerBase.getImage().getHeight() : 0);
        // Thumbnail as low resolution, image as both mid and high resolution.
        return new StickerUrlStruct(urlModel, urlModel2, urlModel2, stickerBase != null && stickerBase.getImage() != null ? stickerBase.getImage().getUri() : null);
    }

    /**
     * Copies the three UrlModel references and the uri from the IM-side struct into the
     * comment-side struct type. A null input gives a struct whose four fields are all null, never
     * a null result.
     */
    public static StickerUrlStruct convertStickerUrlStruct(com.ss.android.ugc.aweme.im.common.model.StickerUrlStruct stickerUrlStruct) {
        UrlModel urlModel;
        UrlModel urlModel2;
        UrlModel urlModel3;
        String str;
        if (stickerUrlStruct != null) {
            urlModel = stickerUrlStruct.getLowResolutionUrl();
        } else {
            urlModel = null;
        }
        if (stickerUrlStruct != null) {
            urlModel2 = stickerUrlStruct.getMidResolutionUrl();
        } else {
            urlModel2 = null;
        }
        if (stickerUrlStruct != null) {
            urlModel3 = stickerUrlStruct.getHighResolutionUrl();
        } else {
            urlModel3 = null;
        }
        if (stickerUrlStruct != null) {
            str = stickerUrlStruct.getUri();
        } else {
            str = null;
        }
        return new StickerUrlStruct(urlModel, urlModel2, urlModel3, str);
    }

    /**
     * Returns the animated mid-resolution height when that model exists, else the static one, else
     * 0. A null struct also gives 0. The choice depends on whether the model exists, not on its
     * uri or url list.
     */
    public static final int getMidResolutionHeight(CommentStickerStruct commentStickerStruct) {
        int i;
        if (commentStickerStruct != null) {
            StickerUrlStruct animatedUrl = commentStickerStruct.getAnimatedUrl();
            UrlModel midResolutionUrl = animatedUrl != null ? animatedUrl.getMidResolutionUrl() : null;
            if (midResolutionUrl != null) {
                StickerUrlStruct animatedUrl2 = commentStickerStruct.getAnimatedUrl();
                if (animatedUrl2 != null) {
                    UrlModel midResolutionUrl2 = animatedUrl2.getMidResolutionUrl();
                    if (midResolutionUrl2 != null) {
                        i = midResolutionUrl2.getHeight();
                    } else {
                        i = 0;
                    }
                } else {
                    i = 0;
                }
            } else {
                StickerUrlStruct staticUrl = commentStickerStruct.getStaticUrl();
                UrlModel midResolutionUrl3 = staticUrl != null ? staticUrl.getMidResolutionUrl() : null;
                if (midResolutionUrl3 != null) {
                    StickerUrlStruct staticUrl2 = commentStickerStruct.getStaticUrl();
                    if (staticUrl2 != null) {
                        UrlModel midResolutionUrl4 = staticUrl2.getMidResolutionUrl();
                        if (midResolutionUrl4 != null) {
                            return midResolutionUrl4.getHeight();
                        }
                        return 0;
                    }
                    return 0;
                }
                return 0;
            }
            return i;
        }
        return 0;
    }

    /**
     * Returns the first entry of the animated mid-resolution url list when
     * ConversationIdUtils.isNotEmpty accepts it, else the first entry of the static one, else
     * null. Unlike the width and height getters, this falls back when the animated list is
     * rejected, so the url and the size may come from different models.
     */
    public static final String getStickerUrl(CommentStickerStruct commentStickerStruct) {
        List<String> list;
        UrlModel urlModel2;
        List<String> list2;
        UrlModel urlModel3;
        if (commentStickerStruct == null || commentStickerStruct.getAnimatedUrl() == null || (urlModel3 = commentStickerStruct.getAnimatedUrl().getMidResolutionUrl()) == null) {
            list = null;
        } else {
            list = urlModel3.getUrlList();
        }
        if (commentStickerStruct == null || commentStickerStruct.getStaticUrl() == null || (urlModel2 = commentStickerStruct.getStaticUrl().getMidResolutionUrl()) == null) {
            list2 = null;
        } else {
            list2 = urlModel2.getUrlList();
        }
        // The list null checks after isNotEmpty only guard the call to ListUtils6.first.
        if (ConversationIdUtils.isNotEmpty(list)) {
            if (list != null) {
                return ListUtils6.first(list);
            }
            return null;
        } else if (ConversationIdUtils.isNotEmpty(list2)) {
            if (list2 != null) {
                return ListUtils6.first(list2);
            }
            return null;
        }
        return null;
    }

    /**
     * Mirrors getMidResolutionHeight: animated mid-resolution width if that model exists, else the
     * static one, else 0, and 0 for a null struct.
     */
    public static final int getMidResolutionWidth(CommentStickerStruct commentStickerStruct) {
        int i;
        if (commentStickerStruct != null) {
            StickerUrlStruct animatedUrl = commentStickerStruct.getAnimatedUrl();
            UrlModel midResolutionUrl = animatedUrl != null ? animatedUrl.getMidResolutionUrl() : null;
            if (midResolutionUrl != null) {
                StickerUrlStruct animatedUrl2 = commentStickerStruct.getAnimatedUrl();
                if (animatedUrl2 != null) {
                    UrlModel midResolutionUrl2 = animatedUrl2.getMidResolutionUrl();
                    if (midResolutionUrl2 != null) {
                        i = midResolutionUrl2.getWidth();
                    } else {
                        i = 0;
                    }
                } else {
                    i = 0;
                }
            } else {
                StickerUrlStruct staticUrl = commentStickerStruct.getStaticUrl();
                UrlModel midResolutionUrl3 = staticUrl != null ? staticUrl.getMidResolutionUrl() : null;
                if (midResolutionUrl3 != null) {
                    StickerUrlStruct staticUrl2 = commentStickerStruct.getStaticUrl();
                    if (staticUrl2 != null) {
                        UrlModel midResolutionUrl4 = staticUrl2.getMidResolutionUrl();
                        if (midResolutionUrl4 != null) {
                            return midResolutionUrl4.getWidth();
                        }
                        return 0;
                    }
                    return 0;
                }
                return 0;
            }
            return i;
        }
        return 0;
    }

    /**
     * The mode from CommentWithStickerExp picks where the tab state is read. ONLY_COMMENT reads
     * CommentStickerPanelState; MEMORY_COMMENT_AND_DM reads the IM input panel state through
     * IMStickerApi.PROVIDER; any other mode returns "emoji" at once. A tab type of -1 also gives
     * "emoji".
     */
    public static final String getStickerTabName() {
        int mode = CommentWithStickerExp.getMode();
        int tabType;
        long setId;
        if (mode == CommentStickerMode.ONLY_COMMENT.getType()) {
            CommentStickerPanelState panelState = CommentStickerPanelState.INSTANCE;
            tabType = CommentStickerPanelState.lastTabTypeOf(panelState);
            setId = CommentStickerPanelState.lastSetIdOf(panelState);
        } else {
            if (mode != CommentStickerMode.MEMORY_COMMENT_AND_DM.getType()) {
                return "emoji";
            }
            IMStickerApiProvider provider = IMStickerApi.PROVIDER;
            // The provider is fetched again for the set id, so tab type and set id come from two
            // separate reads of the panel state.
            tabType = provider.get().getImStickerInputPanelService().getPanelState().getSelectedTabType();
            setId = provider.get().getImStickerInputPanelService().getPanelState().getSelectedSetId();
        }
        if (tabType != -1) {
            // Only types 5, 7, 8, 9 and 10 have labels; any other tab type gives an empty string.
            switch (tabType) {
                case 5:
                    return "emoji";
                case 7:
                    return "favorite";
                case 8:
                    return "GIF";
                case 9:
                    // A sticker set tab is reported by its set id.
                    if (setId != -1L) {
                        return String.valueOf(setId);
                    }
                    // Type 9 with a set id of -1 breaks out to the empty string. For example, tab
                    // 9 with set id 1234 gives "1234", but tab 9 with -1 gives "".
                    break;
                case 10:
                    return "avatar";
                default:
                    break;
            }
            return "";
        }
        return "emoji";
    }

    /**
     * Compares the code against each CommentStickerType value in turn, so if two values shared a
     * code the earlier check would win. A null code fails every equality test and ends at the
     * empty string. Animated and static codes give "sticker"; both video sticker codes give
     * "video_sticker"; both the giphy and third-party giphy codes give "giphy".
     */
    public static final String getStickerTypeName(Integer integer) {
        int animatedType = CommentStickerType.ANIMATED.getType();
        if (integer == null || integer.intValue() != animatedType) {
            int staticType = CommentStickerType.STATIC.getType();
            if (integer == null || integer.intValue() != staticType) {
                int videoStaticType = CommentStickerType.VIDEO_STICKER_STATIC.getType();
                if (integer == null || integer.intValue() != videoStaticType) {
                    int videoAnimatedType = CommentStickerType.VIDEO_STICKER_ANIMATED.getType();
                    if (integer == null || integer.intValue() != videoAnimatedType) {
                        int photoType = CommentStickerType.PHOTO_STICKER.getType();
                        if (integer != null && integer.intValue() == photoType) {
                            return "ugc_sticker";
                        }
                        int aimojiType = CommentStickerType.AIMOJI_STICKER_STATIC.getType();
                        if (integer != null && integer.intValue() == aimojiType) {
                            return "aimoji";
                        }
                        int giphyType = CommentStickerType.GIPHY.getType();
                        if (integer == null || integer.intValue() != giphyType) {
                            int thirdPartyGiphyType = CommentStickerType.THIRD_PARTY_GIPHY.getType();
                            if (integer == null || integer.intValue() != thirdPartyGiphyType) {
                                int thirdPartyTenorType = CommentStickerType.THIRD_PARTY_TENOR.getType();
                                if (integer != null && integer.intValue() == thirdPartyTenorType) {
                                    return "tenor";
                                }
                                int inhouseTenorType = CommentStickerType.INHOUSE_TENOR.getType();
                                if (integer != null && integer.intValue() == inhouseTenorType) {
                                    return "in_house_sticker";
                                }
                                int photoCommentType = CommentStickerType.PHOTO_COMMENT_STICKER.getType();
                                if (integer != null && integer.intValue() == photoCommentType) {
                                    return "photo_comment";
                                }
                                return "";
                            }
                        }
                        return "giphy";
                    }
                }
                return "video_sticker";
            }
        }
        return "sticker";
    }

    /**
     * Fills the struct according to the runtime type of the stored sticker. Any other type, or a
     * null sticker, leaves every field at its default except the enter method. The param and its
     * enterMethod must be non-null.
     */
    public static final CommentStickerStruct storeStickerToCommentStickerStruct(StoreStickerParam storeStickerParam) {
        CommentStickerStruct commentStickerStruct = new CommentStickerStruct();
        StickerMarker3 stickerMarker = storeStickerParam.sticker;
        if (stickerMarker instanceof AiMojiStickerSet) {
            com.ss.android.ugc.aweme.im.common.model.AiMojiStickerSet aiMojiStickerSet = (com.ss.android.ugc.aweme.im.common.model.AiMojiStickerSet) stickerMarker;
            // The aimoji branch sets only id, set id, type, static url and expressions; no
            // animated url is set.
            commentStickerStruct.setId(String.valueOf(aiMojiStickerSet.getId()));
            commentStickerStruct.setSetId(aiMojiStickerSet.getSetId());
            commentStickerStruct.setStickerType(aiMojiStickerSet.getStickerType());
            commentStickerStruct.setStaticUrl(convertStickerUrlStruct(aiMojiStickerSet.getStickerUrl()));
            commentStickerStruct.setExpressions(aiMojiStickerSet.getExpressions());
        } else if (stickerMarker instanceof SetSticker) {
            SetSticker setSticker = (SetSticker) stickerMarker;
            commentStickerStruct.setId(String.valueOf(setSticker.getStickerId()));
            commentStickerStruct.setName(setSticker.getName());
            commentStickerStruct.setStaticUrl(convertStickerUrlStruct(setSticker.getStaticUrl()));
            commentStickerStruct.setAnimatedUrl(convertStickerUrlStruct(setSticker.getAnimateUrl()));
            commentStickerStruct.setDisplayOrder(setSticker.getDisplayOrder());
            commentStickerStruct.setSetId(setSticker.getSetId());
            commentStickerStruct.setCreatorUid(setSticker.getAuthorUid());
            commentStickerStruct.setStickerType(setSticker.getStickerType());
            List<String> expressions = setSticker.getExpressions();
            // A null expression list stays null instead of becoming an empty list.
            commentStickerStruct.setExpressions(expressions != null ? ListUtils6.toList(expressions) : null);
            commentStickerStruct.setTierId(setSticker.getTierId());
            StickerSubType stickerSubType = setSticker.getStickerSubType();
            Integer num = null;
            // REGULAR, DEFAULT and CUSTOMIZED map to 0, 1 and 2. A null sub type, or any other
            // constant, leaves the struct's sub type null.
            if (stickerSubType != null) {
                switch (stickerSubType) {
                    case REGULAR:
                        num = 0;
                        break;
                    case DEFAULT:
                        num = 1;
                        break;
                    case CUSTOMIZED:
                        num = 2;
                        break;
                    default:
                        break;
                }
            }
            commentStickerStruct.setStickerSubType(num);
        } else if (stickerMarker instanceof VideoSticker) {
            VideoSticker videoSticker = (VideoSticker) stickerMarker;
            commentStickerStruct.setId(String.valueOf(videoSticker.getVideoStickerId()));
            commentStickerStruct.setName(videoSticker.getCreatorNickName());
            commentStickerStruct.setOriginVideoId(videoSticker.getOriginVideoId());
            commentStickerStruct.setOriginVideoAuthorUid(videoSticker.getOriginVideoUserId());
            commentStickerStruct.setCreatorUid(videoSticker.getCreatorUid());
            commentStickerStruct.setV2sStatus(videoSticker.getStatus());
            commentStickerStruct.setStickerType(videoSticker.getStickerType());
            commentStickerStruct.setStaticUrl(convertStickerUrlStruct(videoSticker.getStaticUrl()));
            commentStickerStruct.setAnimatedUrl(convertStickerUrlStruct(videoSticker.getAnimateUrl()));
            // The favorite value is passed through unchanged here, while toCommentStickerStruct
            // always stores 0 or 1.
            commentStickerStruct.setUserFavorite(videoSticker.getHaveFavorite());
            commentStickerStruct.setReviewMsg(videoSticker.getReviewMsg());
        }
        // Set after the type branches so that every sticker type, including an unmatched one,
        // carries the enter method.
        commentStickerStruct.setStickerEnterMethod(storeStickerParam.enterMethod.getValue());
        return commentStickerStruct;
    }

    public static final void mapThirdPartySticker(ThirtyPartyStickerParam thirtyPartyStickerParam) {
        new CommentStickerStruct();
        thirtyPartyStickerParam.getClass();
        new UrlModel();
        new ArrayList<>();
        // Always ends with a NullPointerException.
        throw null;
    }
}
