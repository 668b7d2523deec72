/*
 * Answers music questions about a publish edit model: whether its music is one of the MV data's
 * music ids, whether sticker-point resources load lazily, and whether the music may be edited.
 * canEditMusic relies on isLazyLoadStickPoint for the case where music sync is needed. Both of
 * them read the draft flag and PublishEditHelper.isMusicSyncNeeded.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.edit.Cut2EditTransferModel;
import com.ss.android.ugc.aweme.music.model.MusicBeanUtilKt;
import com.ss.android.ugc.aweme.mvtheme.MvCreateVideoData;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.tiktok.tools.performance.api.settings.LazyLoadStickPointResources;

import java.util.List;

public final class MusicEditUtil {
    public static final boolean isMvMusic(VideoPublishEditModel videoPublishEditModel) {
        // A model without music yields an empty id, which matches only if the MV id list holds an
        // empty string.
        String musicId = AVMusicUtil.getMid(MusicBeanUtilKt.extractAVMusic(videoPublishEditModel.creativeModel.musicBuzModel));
        MvCreateVideoData mvCreateVideoData = videoPublishEditModel.getMvCreateVideoData();
        if (!ListUtils.isListEmpty(mvCreateVideoData != null ? mvCreateVideoData.musicIds : null)) {
            mvCreateVideoData = videoPublishEditModel.getMvCreateVideoData();
            List musicIds;
            if (mvCreateVideoData == null || (musicIds = mvCreateVideoData.musicIds) == null) {
                musicIds = EmptyList.INSTANCE;
            }
            if (musicIds.contains(musicId)) {
                return true;
            }
        }
        return false;
    }

    public static final boolean isLazyLoadStickPoint(VideoPublishEditModel videoPublishEditModel) {
        Cut2EditTransferModel cut2EditTransferModel = null;
        // The feature switch must be on, the model must not come from a draft, music sync must be
        // needed and the transfer model must exist; otherwise the result is false.
        if (LazyLoadStickPointResources.isEnabled() && !videoPublishEditModel.mIsFromDraft && PublishEditHelper.isMusicSyncNeeded(videoPublishEditModel)) {
            cut2EditTransferModel = videoPublishEditModel.getCut2EditTransferModel();
            if (cut2EditTransferModel != null) {
                return cut2EditTransferModel.getLazyLoadStickerPoint();
            }
        }
        return false;
    }

    public static final boolean canEditMusic(VideoPublishEditModel videoPublishEditModel) {
        AVMusic extractAVMusic = MusicBeanUtilKt.extractAVMusic(videoPublishEditModel.creativeModel.musicBuzModel);
        // MV theme videos outside photo MV mode, with legal draft music, return true here.
        if (videoPublishEditModel.isMvThemeVideoType() && !videoPublishEditModel.isPhotoMvMode() && !videoPublishEditModel.isDraftMusicIllegal()) {
            return true;
        }
        // This branch covers a fresh edit without music sync and a draft without edit music sync
        // mode; there, music is editable only if a music exists, and never for record mode 1
        // outside drafts.
        if ((videoPublishEditModel.mIsFromDraft || !PublishEditHelper.isMusicSyncNeeded(videoPublishEditModel)) && (!videoPublishEditModel.mIsFromDraft || !videoPublishEditModel.getEditMusicSyncMode())) {
            return videoPublishEditModel.getRecordMode() != 1 || videoPublishEditModel.mIsFromDraft ? extractAVMusic != null : false;
        } else {
            // The remaining cases are a fresh edit that needs music sync and a draft in edit music
            // sync mode. Music is editable unless sticker points load lazily, so a draft gets true
            // here because isLazyLoadStickPoint rejects drafts.
            return isLazyLoadStickPoint(videoPublishEditModel) ^ true;
        }
    }
}
