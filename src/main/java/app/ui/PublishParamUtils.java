/*
 * Works out recording-length limits from the chosen music and builds the parameter objects for
 * music requests, either from a publish edit model or from a shooting context.
 * getMaxDurationForMusic resolves the music and hands it to getMaxDuration, which uses
 * getPlayableMusicDuration; the result may then be raised to the music's own length.
 * buildPublishParams and buildEventParams walk fallback chains for ids and counts. They write them
 * into one map, either the caller's extra map or a new LinkedHashMap, let MusicRequestData add its
 * own music fields, and wrap the lot in a request object. They also read shared static state: the
 * first challenge of NetworkStateHelper, PreloadExtractor.videoUri and
 * MusicRequestData.cachedData.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.s;
import com.ss.android.ugc.aweme.creative.model.AutoCutModel;
import com.ss.android.ugc.aweme.creative.model.CommonMobParamModel;
import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.creative.model.RecordEffectModel;
import com.ss.android.ugc.aweme.creative.model.TemplateData;
import com.ss.android.ugc.aweme.creative.model.UgcTemplateData;
import com.ss.android.ugc.aweme.creative.model.edit.EditEffectModel;
import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData;
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData;
import com.ss.android.ugc.aweme.creative.model.edit.SrcImageInfo;
import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.creative.model.music.MusicBuzModel;
import com.ss.android.ugc.aweme.creative.model.music.MusicObject;
import com.ss.android.ugc.aweme.creative.model.record.RecordData;
import com.ss.android.ugc.aweme.creative.model.template.MvModel;
import com.ss.android.ugc.aweme.draft.model.CutSameEditData;
import com.ss.android.ugc.aweme.editSticker.model.InfoStickerModel;
import com.ss.android.ugc.aweme.editSticker.model.StickerItemModel;
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData;
import com.ss.android.ugc.aweme.effect.EffectPointModel;
import com.ss.android.ugc.aweme.music.model.IMusicRequestParamKt;
import com.ss.android.ugc.aweme.music.model.MusicBeanUtilKt;
import com.ss.android.ugc.aweme.mvtheme.MvCreateVideoData;
import com.ss.android.ugc.aweme.shortvideo.AVChallenge;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditPreviewInfo;
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment;
import com.ss.android.ugc.aweme.shortvideo.model.SimpleEffect;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PublishParamUtils {
    /**
     * An immutable one-element list; Collections.singletonList rejects add and remove, so callers
     * can only read it.
     */
    public static final List<String> duetTags = Collections.singletonList("duet");

    /**
     * Returns 0 whenever loop mode 2 is off. Otherwise the loop duration is the music limit, and a
     * maxDuration of 0 or less is replaced by the camera maximum. Unlimited music returns that
     * maximum as it is. If the playable length is longer than the loop duration, only the maximum
     * caps it. In shoot modes 16 and 29 the smallest of maximum, playable length and loop duration
     * wins; in other modes it is the smaller of maximum and loop duration.
     */
    @MarkerAnnotation
    public static final int getMaxDuration(
            ShortVideoContext context,
            int maxDuration,
            AVMusic avMusic) {
        int limitMaxDuration;
        AVMusic usedMusic;
        int musicDuration;

        // With no music argument, the music is taken from the context's creative model, when every
        // link in that chain is non-null.
        if (avMusic == null) {
            usedMusic = null;
            if (context != null) {
                CreativeModel creativeModel = context.creativeModel;
                if (creativeModel != null) {
                    MusicBuzModel musicBuzModel = creativeModel.musicBuzModel;
                    if (musicBuzModel != null) {
                        usedMusic = musicBuzModel.music != null ? MusicBeanUtilKt.extractAVMusic(musicBuzModel.music) : null;
                    }
                }
            }
            // In loop mode the configured loop duration becomes limitMusicDuration, the bound the
            // playable length is compared with below.
            musicDuration = MusicSelectionConfig.isLoopMode2()
                    ? MusicSelectionConfig.getMusicLoopDuration()
                    : (usedMusic != null ? usedMusic.getShootDuration() : 0);
            limitMaxDuration = maxDuration;
            int limitMusicDuration = musicDuration;
            AVMusic limitMusic = usedMusic;
            if (maxDuration <= 0) {
                limitMaxDuration = context != null ? (int) context.cameraComponentModel.mMaxDuration : 0;
            }
            boolean useMusic = limitMusic != null ? limitMusic.isUnlimitedMusic() : false;
            if (!MusicSelectionConfig.isLoopMode2()) {
                return 0;
            }
            if (useMusic) {
                return limitMaxDuration;
            }
            // Example: loop duration 30000, maxDuration 60000, playable 45000. Since 45000 >
            // 30000, the result is min(60000, 45000) = 45000.
            long musicDurationValue = getPlayableMusicDuration(limitMusic, context);
            musicDuration = (int) musicDurationValue;
            if (musicDuration > limitMusicDuration) {
                return Math.min(limitMaxDuration, musicDuration);
            }
            // Example: playable 20000, loop 30000, max 60000. Shoot mode 16 gives min(60000,
            // min(20000, 30000)) = 20000; any other mode gives min(60000, 30000) = 30000.
            boolean mode16 = context != null && context.shootMode == 16;
            boolean mode29 = context != null && context.shootMode == 29;
            if (mode16 || mode29) {
                return Math.min(limitMaxDuration, Math.min(musicDuration, limitMusicDuration));
            }
            return Math.min(limitMaxDuration, limitMusicDuration);
        }

        // A music argument takes precedence over the context; the steps below match the null
        // branch step for step.
        usedMusic = avMusic;
        musicDuration = MusicSelectionConfig.isLoopMode2()
                ? MusicSelectionConfig.getMusicLoopDuration()
                : (usedMusic != null ? usedMusic.getShootDuration() : 0);
        limitMaxDuration = maxDuration;
        int limitMusicDuration = musicDuration;
        AVMusic limitMusic = usedMusic;
        if (maxDuration <= 0) {
            limitMaxDuration = context != null ? (int) context.cameraComponentModel.mMaxDuration : 0;
        }
        boolean useMusic = limitMusic != null ? limitMusic.isUnlimitedMusic() : false;
        if (!MusicSelectionConfig.isLoopMode2()) {
            return 0;
        }
        if (useMusic) {
            return limitMaxDuration;
        }
        long musicDurationValue = getPlayableMusicDuration(limitMusic, context);
        musicDuration = (int) musicDurationValue;
        if (musicDuration > limitMusicDuration) {
            return Math.min(limitMaxDuration, musicDuration);
        }
        boolean mode16 = context != null && context.shootMode == 16;
        boolean mode29 = context != null && context.shootMode == 29;
        if (mode16 || mode29) {
            return Math.min(limitMaxDuration, Math.min(musicDuration, limitMusicDuration));
        }
        return Math.min(limitMaxDuration, limitMusicDuration);
    }

    /**
     * Returns 0 if either argument is null. The presenter duration is used when positive,
     * otherwise the plain duration. With reuse enabled and the music flagged for reuse, the
     * trimmed length caps it. Example: presenter 0, duration 50000, trimmed 20000 gives 20000.
     */
    public static final long getPlayableMusicDuration(AVMusic music, ShortVideoContext context) {
        if (music == null || context == null) {
            return 0L;
        }
        long musicDuration = music.getPresenterDuration() > 0
                ? music.getPresenterDuration()
                : music.getDuration();
        return (MusicReuseConfig.isMusicReuseEnabled() && music.isNeedReuse())
                ? Math.min(musicDuration, music.getTrimmedMusicDuration())
                : musicDuration;
    }

    /**
     * Picks the music from the argument or the context, then starts from getMaxDuration. A music
     * longer than that limit can raise it, up to the effective maximum.
     */
    public static final int getMaxDurationForMusic(
            ShortVideoContext context,
            int maxDuration,
            AVMusic avMusic) {
        AVMusic usedMusic;
        if (avMusic == null) {
            MusicBuzModel musicBuzModel = (context == null || context.creativeModel == null)
                    ? null
                    : context.creativeModel.musicBuzModel;
            usedMusic = MusicBeanUtilKt.extractAVMusic(musicBuzModel);
        } else {
            usedMusic = avMusic;
        }

        if (context != null && context.creativeModel != null) {
            MusicBuzModel musicBuzModel = context.creativeModel.musicBuzModel;
            // A looping music that is also unlimited skips the duration maths entirely: the
            // caller's maxDuration is returned, or the camera maximum when that is 0 or less.
            if (musicBuzModel != null
                    && MusicSelectionConfig.shouldLoopMusic(musicBuzModel)
                    && usedMusic != null
                    && usedMusic.isUnlimitedMusic()) {
                return maxDuration <= 0
                        ? (int) context.cameraComponentModel.mMaxDuration
                        : maxDuration;
            }
        }

        // The resolved music is passed on, so getMaxDuration does not look it up in the context
        // again.
        int maxDurationLimit = getMaxDuration(context, maxDuration, usedMusic);

        if (usedMusic != null) {
            int shootDuration = usedMusic.getShootDuration();
            int musicDuration = MusicDurationResolver.getMusicDuration(usedMusic, shootDuration);
            // This compares against the caller's maxDuration, or the camera fallback when that is
            // 0 or less. Example: limit 15000, music 40000, maxDuration 60000 gives 40000.
            if (musicDuration > maxDurationLimit) {
                int effectiveMax = maxDuration > 0 ? maxDuration
                        : (context != null ? (int) context.cameraComponentModel.mMaxDuration : 0);
                maxDurationLimit = Math.min(musicDuration, effectiveMax);
            }
        }

        return maxDurationLimit;
    }

    /**
     * Collects every field a music request needs from the edit model. A null publishEditModel is
     * allowed; then most ids become "" or null and counts become 0. Keys are written into the
     * extra map when one is given, so the caller's map is the same object that ends up in the
     * result.
     */
    public static MusicRequestParam buildPublishParams(
            VideoPublishEditModel publishEditModel,
            long videoDuration,
            boolean isDuet,
            Long minDuration,
            Long maxDuration,
            boolean isShootPage,
            long recordTime,
            boolean isPrivate,
            Map extra,
            int defaultMask
    ) {
        // each set bit of defaultMask replaces the matching argument with its default value
        boolean usedIsDuet = (defaultMask & 2) != 0 ? false : isDuet;
        Long usedMinDuration = (defaultMask & 4) != 0 ? null : minDuration;
        Long usedMaxDuration = (defaultMask & 8) != 0 ? null : maxDuration;
        boolean usedIsShootPage = (defaultMask & 16) != 0 ? false : isShootPage;
        // The record-time default is not a constant: with bit 32 set it takes videoDuration.
        long usedRecordTime = (defaultMask & 32) != 0 ? videoDuration : recordTime;
        boolean usedIsPrivate = (defaultMask & 64) != 0 ? false : isPrivate;
        Map usedExtra = (defaultMask & 128) != 0 ? null : extra;

        String templateId = "";
        String shootWay;
        String contentType;
        String contentSource;
        String infoStickerList;
        // The assignment in the condition reads mShootWay once; a null model or a null value both
        // give "".
        if (publishEditModel == null || (shootWay = publishEditModel.mShootWay) == null) {
            shootWay = "";
        }
        if (publishEditModel == null) {
            contentType = null;
            contentSource = null;
            infoStickerList = null;
        } else {
            contentType = ContentInfoUtils.getContentTypeStr(publishEditModel);
            contentSource = ContentInfoUtils.getContentSourceType(publishEditModel);
            infoStickerList = publishEditModel.getInfoStickerList();
        }

        // Anything over 61000 counts as long even if LongVideoHelper says no; for example 61001
        // gives flag 1, 61000 gives 0 unless the helper reports long.
        boolean outLongVideo = LongVideoHelper.isLongVideo(publishEditModel)
                || videoDuration > 61000L;

        String replaceMusicId;
        if (publishEditModel != null) {
            CreativeModel creativeModel = publishEditModel.creativeModel;
            MusicBuzModel musicBuzModel;
            // The replaceMusicId on the music model wins; otherwise the model's own music id is
            // used, and "" when that is null as well.
            if (creativeModel == null || (musicBuzModel = creativeModel.musicBuzModel) == null
                    || (replaceMusicId = musicBuzModel.replaceMusicId) == null) {
                replaceMusicId = publishEditModel.getMusicId();
                if (replaceMusicId == null) {
                    replaceMusicId = "";
                }
            }
        } else {
            replaceMusicId = "";
        }

        String strippedMusicId;
        String mvId;
        if (publishEditModel != null) {
            // With no creative model the loop has nothing to visit and strippedMusicId stays null.
            Iterator itr = publishEditModel.creativeModel == null
                    ? Collections.emptyIterator()
                    : MusicBuzUtil.getMusicBuzList(publishEditModel.creativeModel.musicBuzModel).iterator();

            MusicBuzModel strippedMusicBuz = null;
            while (itr.hasNext()) {
                MusicBuzModel musicBuzModel = (MusicBuzModel) itr.next();
                // The first music model that has stripped music and a valid id wins; the break
                // keeps later matches from replacing it.
                if (musicBuzModel.stripMusicModel != null
                        && musicBuzModel.stripMusicModel.getStrippedMusic()
                        && MusicIdValidator.isValidMusicId(MusicBuzUtil.getMusicBuzId(musicBuzModel))) {
                    strippedMusicBuz = musicBuzModel;
                    break;
                }
            }

            strippedMusicId = strippedMusicBuz != null ? MusicBuzUtil.getMusicBuzId(strippedMusicBuz) : null;

            MvCreateVideoData mvCreateVideoData = publishEditModel.getMvCreateVideoData();
            // mvId comes from the MV creation data, then the cut-same id, then the MV model's
            // template id, else null.
            if (mvCreateVideoData == null || (mvId = mvCreateVideoData.mvId) == null) {
                CutSameEditData cutSameEditData = publishEditModel.cutSameEditData;
                if (cutSameEditData == null || (mvId = cutSameEditData.cutSameMvId) == null) {
                    CreativeModel creativeModel = publishEditModel.creativeModel;
                    MvModel mvModel;
                    if (creativeModel != null && (mvModel = creativeModel.mvModel) != null) {
                        mvId = mvModel.templateId;
                    } else {
                        mvId = null;
                    }
                }
            }
        } else {
            strippedMusicId = null;
            mvId = null;
        }

        // Only the first challenge in the shared list is used; with an empty list challengeId is
        // null.
        AVChallenge challenge = (AVChallenge) ListUtils.getOrNull(0, NetworkStateHelper.getInstance().challenges);
        String challengeId = challenge != null ? challenge.cid : null;

        String creationId;
        if (publishEditModel == null || (creationId = publishEditModel.getCreationId()) == null) {
            creationId = "";
        }

        String microAppId;
        boolean isCanvasStatic;
        String stickerId;
        String effectResourceId;
        if (publishEditModel == null) {
            microAppId = null;
            isCanvasStatic = false;
            stickerId = null;
            effectResourceId = "";
        } else {
            microAppId = publishEditModel.getMicroAppId();
            // True only for a static canvas edit that is neither on the shoot page nor a music
            // edit shoot.
            isCanvasStatic = EditModelHelper.isCanvasStaticEdit(publishEditModel) && !usedIsShootPage
                    && !EditModelHelper.isMusicEditShoot(publishEditModel);

            stickerId = publishEditModel.getStickerID();
            CreativeModel creativeModel = publishEditModel.creativeModel;
            RecordEffectModel recordEffectModel;
            SimpleEffect effectInfo;
            // effectResourceId prefers the record effect's resource id, then that of the first
            // edit effect, and falls back to "".
            if (creativeModel == null || (recordEffectModel = creativeModel.recordEffectModel) == null
                    || (effectInfo = recordEffectModel.effectInfo) == null
                    || (effectResourceId = effectInfo.getResourceId()) == null) {
                EditEffectModel editEffectModel;
                ArrayList<EffectPointModel> effectList;
                EffectPointModel firstEffect;
                if (creativeModel == null || (editEffectModel = creativeModel.editEffectModel) == null
                        || (effectList = editEffectModel.effectList) == null
                        || (firstEffect = ListUtils.getFirstItem(effectList)) == null
                        || (effectResourceId = EffectModelConverter.toEffectModel(firstEffect).resourceId) == null) {
                    effectResourceId = "";
                }
            }
        }

        String stickerTexts;
        if (publishEditModel != null) {
            ArrayList textList;
            // Two text sources: the new text engine keeps stickers whose guide type is NONE; the
            // old path parses the JSON extra of each normal text sticker.
            if (EditModelHelper.useTextNewEngine(publishEditModel)) {
                List<TextStickerModel> textStickerModels = EditModelHelper.getTextStickerModelsSafe(publishEditModel);
                ArrayList<TextStickerModel> plainStickers = new ArrayList<>();
                for (TextStickerModel sticker : textStickerModels) {
                    if (sticker.getGuideType() == GuideType.NONE) {
                        plainStickers.add(sticker);
                    }
                }

                textList = new ArrayList<>(CollectionUtils.computeCapacity(plainStickers, 10));
                for (TextStickerModel sticker : plainStickers) {
                    textList.add(sticker.getTextStr());
                }
            } else {
                Iterable textStickers;
                try {
                    InfoStickerModel infoStickerModel = publishEditModel.getInfoStickerModel();
                    if (infoStickerModel != null) {
                        List<StickerItemModel> stickers = infoStickerModel.stickers;
                        if (stickers != null) {
                            ArrayList<StickerItemModel> normalTextStickers = new ArrayList<>();
                            for (StickerItemModel sticker : stickers) {
                                if (sticker.isNormalTextSticker()) {
                                    normalTextStickers.add(sticker);
                                }
                            }

                            ArrayList<TextStickerData> parsedStickers =
                                    new ArrayList<>(CollectionUtils.computeCapacity(normalTextStickers, 10));
                            textStickers = parsedStickers;
                            for (StickerItemModel sticker : normalTextStickers) {
                                // Each sticker's extra string is parsed into TextStickerData with
                                // the shared Gson instance from ServiceLocator.
                                parsedStickers.add(GsonProtectorUtils.fromJson(ServiceLocator.getInstance().getGson(),
                                        sticker.extra, TextStickerData.class));
                            }
                        } else {
                            textStickers = EmptyListSingleton.INSTANCE;
                        }
                    } else {
                        textStickers = EmptyListSingleton.INSTANCE;
                    }
                } catch (s e) {
                    textStickers = EmptyListSingleton.INSTANCE;
                }

                textList = new ArrayList<>(CollectionUtils.computeCapacity(textStickers, 10));
                for (Object data : textStickers) {
                    textList.add(((TextStickerData) data).getTextStr());
                }
            }

            // The texts are joined with commas, so stickers ["a", "b"] give "a,b"; with no
            // stickers the result is an empty string, not null.
            stickerTexts = ListUtils.joinToString(textList, ",", null, null, null, 62);
        } else {
            stickerTexts = null;
        }

        // A caller-supplied map is filled in place; a new LinkedHashMap keeps the keys in the
        // order they are inserted.
        Map paramsBag = usedExtra == null ? new LinkedHashMap<>() : usedExtra;

        String effectId;
        String resourceId;
        String musicId;
        if (publishEditModel != null) {
            CreativeModel creativeModel = publishEditModel.creativeModel;
            RecordEffectModel recordEffectModel;
            EditEffectModel editEffectModel;
            ArrayList<EffectPointModel> effectList;
            EffectPointModel firstEffect;
            // effectId prefers the record effect's sticker id, then the key of the first edit
            // effect converted to an effect model, else "".
            if (creativeModel == null || (recordEffectModel = creativeModel.recordEffectModel) == null
                    || (effectId = recordEffectModel.stickerID) == null) {
                if (creativeModel == null || (editEffectModel = creativeModel.editEffectModel) == null
                        || (effectList = editEffectModel.effectList) == null
                        || (firstEffect = ListUtils.getFirstItem(effectList)) == null
                        || (effectId = EffectModelConverter.toEffectModel(firstEffect).key) == null) {
                    effectId = "";
                }
            }

            SimpleEffect effectInfo;
            // resourceId follows the same chain as effectResourceId above; this copy goes into the
            // map, the other goes to the constructor.
            if (creativeModel == null || (recordEffectModel = creativeModel.recordEffectModel) == null
                    || (effectInfo = recordEffectModel.effectInfo) == null
                    || (resourceId = effectInfo.getResourceId()) == null) {
                if (creativeModel == null || (editEffectModel = creativeModel.editEffectModel) == null
                        || (effectList = editEffectModel.effectList) == null
                        || (firstEffect = ListUtils.getFirstItem(effectList)) == null
                        || (resourceId = EffectModelConverter.toEffectModel(firstEffect).resourceId) == null) {
                    resourceId = "";
                }
            }

            MusicBuzModel musicBuzModel;
            MusicObject music;
            if (creativeModel == null || (musicBuzModel = creativeModel.musicBuzModel) == null
                    || (music = musicBuzModel.music) == null
                    || (musicId = MusicBeanUtilKt.getMusicId(music)) == null) {
                musicId = "";
            }
        } else {
            effectId = "";
            resourceId = "";
            musicId = "";
        }

        // Keys go in through safePutIfAbsent, so an entry for the same key already in the caller's
        // map may take part in what ends up stored.
        IMusicRequestParamKt.safePutIfAbsent(paramsBag, "music_id", musicId);
        IMusicRequestParamKt.safePutIfAbsent(paramsBag, "resource_id", resourceId);
        if (publishEditModel != null) {
            NLEModel nleModel = publishEditModel.getNleModel();
            CreativeModel creativeModel = publishEditModel.creativeModel;
            // fallback order: NLE template, template data, auto cut, mv model, ugc template
            String candidateId = null;
            if (nleModel != null) {
                candidateId = NleModelTemplateHelper.getUsingTemplateId(nleModel);
            }
            // An empty string counts as missing, just like null. The UGC template id is read only
            // when all four earlier sources give nothing; otherwise templateId stays "".
            if ((candidateId == null || candidateId.length() == 0) && creativeModel != null) {
                TemplateData templateData = creativeModel.templateData;
                candidateId = templateData != null ? templateData.getMvId() : null;
            }
            if ((candidateId == null || candidateId.length() == 0) && creativeModel != null) {
                AutoCutModel autoCutModel = creativeModel.autoCutModel;
                candidateId = autoCutModel != null ? autoCutModel.curTemplateId : null;
            }
            if ((candidateId == null || candidateId.length() == 0) && creativeModel != null) {
                MvModel mvModel = creativeModel.mvModel;
                candidateId = mvModel != null ? mvModel.templateId : null;
            }
            if (candidateId != null && candidateId.length() != 0) {
                templateId = candidateId;
            } else if (creativeModel != null) {
                UgcTemplateData ugcTemplateData = creativeModel.ugcTemplateData;
                if (ugcTemplateData != null && ugcTemplateData.ugcTemplateId != null) {
                    templateId = ugcTemplateData.ugcTemplateId;
                }
            }
        }

        IMusicRequestParamKt.safePutIfAbsent(paramsBag, "template_id", templateId);
        IMusicRequestParamKt.safePutIfAbsent(paramsBag, "effect_id", effectId);

        CommonMobParamModel commonMobModel;
        int originPhotoCount;
        if (publishEditModel != null && publishEditModel.creativeModel != null
                && (commonMobModel = publishEditModel.creativeModel.commonMobModel) != null) {
            originPhotoCount = commonMobModel.originPhotoCount;
        } else {
            originPhotoCount = 0;
        }
        // Photo and video counts default to 0 when there is no common mob model.
        IMusicRequestParamKt.safePutIfAbsent(paramsBag, "pic_count", originPhotoCount);

        int originVideoCount;
        if (publishEditModel != null && publishEditModel.creativeModel != null
                && (commonMobModel = publishEditModel.creativeModel.commonMobModel) != null) {
            originVideoCount = commonMobModel.originVideoCount;
        } else {
            originVideoCount = 0;
        }
        IMusicRequestParamKt.safePutIfAbsent(paramsBag, "video_count", originVideoCount);
        // MusicRequestData adds its own fields only after the base keys are in the map.
        MusicRequestData.instance.fillMusicParams(paramsBag);

        // width and height of every source image, or of every video segment when there are no images
        ArrayList<List<Integer>> sizeList = new ArrayList<>();
        if (publishEditModel != null && publishEditModel.creativeModel != null) {
            ImageAlbumData imageAlbumModel = publishEditModel.creativeModel.imageAlbumModel;
            if (imageAlbumModel != null) {
                List<SingleImageData> imageList = imageAlbumModel.getImageList();
                if (imageList != null) {
                    for (SingleImageData image : imageList) {
                        SrcImageInfo srcImageInfo = image.getSrcImageInfo();
                        if (srcImageInfo != null) {
                            ArrayList<Integer> size = new ArrayList<>();
                            size.add(srcImageInfo.getWidth());
                            size.add(srcImageInfo.getHeight());
                            sizeList.add(size);
                        }
                    }
                }
            }
        }

        // Video segment sizes are used only when no image produced a size. A model with images but
        // no source info therefore falls through to the segments.
        if (sizeList.isEmpty() && publishEditModel != null) {
            EditPreviewInfo previewInfo = publishEditModel.getPreviewInfo();
            if (previewInfo != null) {
                List<EditVideoSegment> videoList = previewInfo.getVideoList();
                if (videoList != null) {
                    for (EditVideoSegment segment : videoList) {
                        if (segment.getVideoFileInfo() != null) {
                            ArrayList<Integer> size = new ArrayList<>();
                            size.add(segment.getVideoFileInfo().getWidth());
                            size.add(segment.getVideoFileInfo().getHeight());
                            sizeList.add(size);
                        }
                    }
                }
            }
        }

        ArrayList materialList = new ArrayList<>(CollectionUtils.computeCapacity(sizeList, 10));
        for (List<Integer> size : sizeList) {
            materialList.add(ListUtils.toIntArray(size));
        }

        // Each [width, height] pair becomes an int array, so the map holds an int[][]; with no
        // sizes it holds an empty array, not null.
        IMusicRequestParamKt.safePutIfAbsent(paramsBag, "resource_material", materialList.toArray(new int[0][]));
        IMusicRequestParamKt.safePutIfAbsent(paramsBag, "video_uri", PreloadExtractor.videoUri);
        // Keyboard languages and free disk space are added only when the feature is on and
        // MusicRequestData has cached data.
        if (RecommendMusicDeviceInfo.isRecommendMusicDeviceInfoEnabled()) {
            if (MusicRequestData.cachedData != null) {
                IMusicRequestParamKt.safePutIfAbsent(paramsBag, "keyboard_language", SystemInfoCollector.getKeyboardLanguages().toArray(new String[0]));
                IMusicRequestParamKt.safePutIfAbsent(paramsBag, "remaining_disk_space", SystemInfoCollector.getCachedFreeDiskSpace());
            }
        }

        ReplaceMusicModel replaceMusicModel;
        String replaceMusicAid;
        // The replace-music aid is read only for static canvas edits; every other case passes
        // null.
        if (publishEditModel != null && EditModelHelper.isCanvasStaticEdit(publishEditModel)
                && (replaceMusicModel = publishEditModel.getReplaceMusicModel()) != null) {
            replaceMusicAid = replaceMusicModel.getAid();
        } else {
            replaceMusicAid = null;
        }

        // The constructor arguments are positional, so the order here must match MusicRequestParam
        // exactly.
        return new MusicRequestParam(
                publishEditModel,
                usedIsDuet,
                shootWay,
                contentType,
                contentSource,
                infoStickerList,
                mvId,
                challengeId,
                stickerTexts,
                usedMinDuration,
                usedMaxDuration,
                stickerId,
                effectResourceId,
                usedIsShootPage,
                usedRecordTime,
                usedIsPrivate,
                paramsBag,
                videoDuration,
                outLongVideo ? 1 : 0,
                creationId,
                microAppId,
                isCanvasStatic,
                replaceMusicId,
                strippedMusicId,
                replaceMusicAid
        );
    }

    /**
     * Builds the shooting-side request from a ShortVideoContext; a null context gives "" for
     * shootWay and null for the creation and music ids. Set bits in defaultMask swap the content
     * type, source page, extra map and extra flag for defaults.
     */
    public static ShootMusicRequestParam buildEventParams(
            ShortVideoContext context,
            long duration,
            String effectId,
            String contentType,
            String sourcePage,
            Map extraParams,
            boolean extraFlag,
            int defaultMask
    ) {
        // Bit 8 gives content type "video" and bit 16 gives source page "shoot"; bit 64 is passed
        // on as a flag and replaces no argument.
        String usedContentType = (defaultMask & 8) != 0 ? "video" : contentType;
        String usedSourcePage = (defaultMask & 16) != 0 ? "shoot" : sourcePage;
        boolean isDefaultFlagSet = (defaultMask & 64) != 0;
        Map usedExtraParams = (defaultMask & 128) != 0 ? null : extraParams;
        boolean usedExtraFlag = (defaultMask & 256) != 0 ? false : extraFlag;

        String shootWay;
        String creationId;
        String musicId;
        if (context == null || (shootWay = context.shootWay) == null) {
            shootWay = "";
        }
        if (context == null) {
            creationId = null;
            musicId = null;
        } else {
            creationId = context.getCreationId();
            musicId = context.getMusicId();
        }

        // The map travels in an ObjectHolder, and the holder itself is handed to
        // ShootMusicRequestParam.
        ObjectHolder<Map> paramsHolder = new ObjectHolder<>();
        paramsHolder.element = usedExtraParams;
        if (usedExtraParams == null) {
            paramsHolder.element = new LinkedHashMap<>();
        }

        if (paramsHolder.element != null) {
            IMusicRequestParamKt.safePutIfAbsent(paramsHolder.element, "music_id", musicId == null ? "" : musicId);
            String appliedEffectId = effectId;
            // A null effectId falls back to the record data's applied effect id, else "".
            if (effectId == null) {
                appliedEffectId = "";
                if (context != null && context.creativeModel != null) {
                    RecordData recordData = context.creativeModel.recordData;
                    if (recordData != null && recordData.applyEffectId != null) {
                        appliedEffectId = recordData.applyEffectId;
                    }
                }
            }

            IMusicRequestParamKt.safePutIfAbsent(paramsHolder.element, "effect_id", appliedEffectId);
            String appliedResourceId = "";
            // The resource id comes only from the record data's applied resource id, with "" as
            // the default.
            if (context != null && context.creativeModel != null) {
                RecordData recordData = context.creativeModel.recordData;
                if (recordData != null && recordData.applyEffectResId != null) {
                    appliedResourceId = recordData.applyEffectResId;
                }
            }

            IMusicRequestParamKt.safePutIfAbsent(paramsHolder.element, "resource_id", appliedResourceId);
            MusicRequestData.instance.fillMusicParams(paramsHolder.element);
            if (RecommendMusicDeviceInfo.isRecommendMusicDeviceInfoEnabled() && MusicRequestData.cachedData != null) {
                IMusicRequestParamKt.safePutIfAbsent(paramsHolder.element, "keyboard_language", SystemInfoCollector.getKeyboardLanguages().toArray(new String[0]));
                IMusicRequestParamKt.safePutIfAbsent(paramsHolder.element, "remaining_disk_space", SystemInfoCollector.getCachedFreeDiskSpace());
            }
        }

        // The constructor gets the effectId argument as passed, possibly null; the fallback id is
        // written only into the map.
        return new ShootMusicRequestParam(context, shootWay, usedContentType, usedSourcePage, effectId, null, false,
                duration, isDefaultFlagSet, paramsHolder, creationId, musicId, usedExtraFlag);
    }
}
