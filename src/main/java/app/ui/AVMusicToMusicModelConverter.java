package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.creative.model.common.LogPbBean;
import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.creative.model.music.MusicBuzCompatModel;
import com.ss.android.ugc.aweme.creative.model.music.MusicCompatModel;
import com.ss.android.ugc.aweme.discover.model.Challenge;
import com.ss.android.ugc.aweme.music.model.LyricSceneCopyRight;
import com.ss.android.ugc.aweme.music.model.Music;
import com.ss.android.ugc.aweme.shortvideo.AVChallenge;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import java.util.ArrayList;
import java.util.List;

public final class AVMusicToMusicModelConverter {

	/**
	 * The input must be non-null, and so must its compat model, because both are dereferenced
	 * without checks. Each call returns a newly created MusicModel.
	 */
	public static final MusicModel toMusicModel(AVMusic music) {
		MusicModel musicModel = new MusicModel();

		musicModel.setMusicId(music.getMusicId());
		musicModel.setId(music.getId());
		musicModel.sameGroupIdV3 = music.sameGroupIdV3;
		musicModel.simGroupIdV3 = music.simGroupIdV3;
		musicModel.setAlbum(music.getAlbum());
		musicModel.setName(music.getMusicName());
		musicModel.setAlbum(music.getAlbum());

        // Only the first URL of each cover is kept, and only when the cover exists and its URL
        // list has entries; otherwise the picture field keeps its default.
        if (music.getCoverMedium() != null && !ListUtils.isEmpty(music.getCoverMedium().getUrlList())) {
            musicModel.setPicPremium(ListProtector.get(music.getCoverMedium().getUrlList(), 0));
        }
        if (music.getCoverThumb() != null && !ListUtils.isEmpty(music.getCoverThumb().getUrlList())) {
            musicModel.setPicSmall(ListProtector.get(music.getCoverThumb().getUrlList(), 0));
        }
        musicModel.setLocalPath(music.getPath());
        musicModel.setSinger(music.getSinger());

        // Type 1 carries the play URL and type 2 the reuse-audio URL; any other type copies
        // neither, so type 0, for example, leaves both URLs unset.
        if (music.getMusicType() == 1) {
            musicModel.setUrl(music.getPlayUrl());
        }

        if (music.getMusicType() == 2) {
            musicModel.setReuseAudioPlayUrl(music.getReuseAudioPlayUrl());
        }

        musicModel.setDuration(music.getDuration());
        musicModel.setShootDuration(music.getShootDuration());
        musicModel.setAuditionDuration(music.getAuditionDuration());
        musicModel.setDurationHighPrecision(music.durationHighPrecision);

        // Local music copies its type as it is. For non-local music only types 1 and 2 are written
        // below, so a non-local type 3 leaves the model's type at its default.
        if (music.isLocalMusic()) {
            musicModel.setMusicType(music.getMusicType());
        }

        if (music.getMusicType() == 1) {
            musicModel.setMusicType(1);
        }

        if (music.getMusicType() == 2) {
            musicModel.setMusicType(2);
        }

        musicModel.setOfflineDesc(music.getOfflineDesc());
        musicModel.setMusicStatus(music.getMusicStatus());
        musicModel.setStrongBeatUrl(music.getStrongBeatUrl());
        musicModel.setLrcUrl(music.getLrcUrl());
        musicModel.setLrcType(music.getLrcType());
        musicModel.setLyricContent(music.getLyricContent());
        musicModel.setLyricContentType(music.getLyricContentType());
        musicModel.setOffline(music.isOfflineMusic());
        musicModel.setSimilarMusic(music.isSimilarMusic());

        // A null source list stays null rather than becoming empty. Each entry is converted by
        // calling this method again, and the size helper only sets the new list's initial
        // capacity.
        List<AVMusic> similarMusicList = music.getSimilarMusicList();
        List<MusicModel> list = null;
		if (similarMusicList != null) {
			list = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(similarMusicList, 10));
			for (AVMusic similarMusic : similarMusicList) {
				list.add(toMusicModel(similarMusic));
			}
		}

        musicModel.setSimilarMusicList(list);

        musicModel.setUserCount(music.userCount);
        musicModel.setMusicTags(music.getMusicTags());
        musicModel.setSimilarTag(music.similarTag);
        musicModel.setRecommendSourceFrom(music.recommendSourceFrom);
        musicModel.setPreviewStartTime(music.getPreviewStartTime());
        musicModel.setExtra(music.extra);

        // This Music is created on every call, filled only with the fields below and then attached
        // to the model.
        Music realMusic = new Music();

        realMusic.setMemeSongInfo(music.getMemeSongInfo());
        realMusic.setLyricContent(music.getLyricContent());
        realMusic.setLyricContentType(music.getLyricContentType());
        realMusic.setPromoId(music.getPromoId());
        realMusic.setPromotionTag(music.getPromotionTag());
        realMusic.setRecallReason(music.getRecallReason());


        // AVChallenge
        AVChallenge avChallenge = music.challenge;
        Challenge challenge = null;

        // A missing challenge leaves the Music's challenge null. A commerce challenge gets sub
        // type 1, and a non-commerce one keeps the default sub type.
        if (avChallenge != null) {
            challenge = new Challenge();
            challenge.setCid(avChallenge.cid);
            challenge.setChallengeName(avChallenge.challengeName);
            challenge.setStickerId(avChallenge.stickerId);
            challenge.setType(avChallenge.type);
            challenge.setViewCount(avChallenge.viewCount);
            challenge.setUserCount(avChallenge.userCount);
            if (avChallenge.isCommerce) {
                challenge.setSubType(1);
            }
            challenge.setAvMusicId(avChallenge.musicId);
            challenge.setMvId(avChallenge.mvId);
            challenge.setStrongMusic(avChallenge.isStrongMusic);
        }
        realMusic.setChallenge(challenge);

        LyricSceneCopyRight lyricSceneCopyRight = music.getMusicCompatModel().getLyricSceneCopyRight();
        LyricSceneCopyRight lyricSceneCopyRight2 = null;
        if (lyricSceneCopyRight != null) {
            MusicCompatModel musicCompatModel = music.getMusicCompatModel();

            LyricSceneCopyRight compatCopyRight = musicCompatModel != null ? musicCompatModel.getLyricSceneCopyRight() : null;
            boolean hasLyricSceneCopyRight = compatCopyRight != null && compatCopyRight.getLyricSticker();

            lyricSceneCopyRight2 = lyricSceneCopyRight.copy(hasLyricSceneCopyRight);

        }
        realMusic.setLyricSceneCopyRight(lyricSceneCopyRight2);



        musicModel.setMusic(realMusic);

        // The boolean collected state becomes one of the two enum values.
        musicModel.setCollectionType(music.isCollected() ? MusicModel.CollectionType.COLLECTED : MusicModel.CollectionType.NOT_COLLECTED);
        musicModel.setNeedSetCookie(music.isNeedSetCookie());
        musicModel.setVideoDuration(music.getVideoDuration());
        musicModel.setPgc(music.isPgc());
        musicModel.setMatchedPGCSoundInfo(music.getMatchedPGCSoundInfo());
        musicModel.setMatchedSoundInfo(music.getMatchedSongInfo());
        musicModel.setBeatInfo(music.getMusicBeat());
        musicModel.setLocalMusicDuration(music.getLocalMusicDuration());
        musicModel.setLocalMusicId(music.getLocalMusicId());
        musicModel.isBestMatch = music.isBestMatch();
        musicModel.setMuteShare(music.isMuteShare());


        LogPbBean logPb = music.getLogPb();
        // Log data is converted only when an impression id is present. With no log data or a null
        // id, the model's log data is not set at all.
        if (logPb != null && logPb.getImprId() != null) {

            com.ss.android.ugc.aweme.feed.model.LogPbBean logPbBean = new com.ss.android.ugc.aweme.feed.model.LogPbBean();
            LogPbBean logPb2 = music.getLogPb();
            logPbBean.setImprId(logPb2 != null ? logPb2.getImprId() : null);

            musicModel.setLogPb(logPbBean);

        }
        musicModel.setMusicStartFromCut(music.getMusicStartFromCut());
        musicModel.setMusicStart(music.getMusicStart());
        musicModel.setMusicEndFromCut(music.getMusicEndFromCut());

        musicModel.setTrimPointRecommended(music.getTrimPointRecommended());
        musicModel.setTrimPointList(music.getTrimPointList());
        musicModel.setTrimTypeList(music.getTrimTypeList());
        musicModel.setEditFrom(music.getEditFrom());
        musicModel.setMusicBeginTime(music.getMusicBeginTime());
        musicModel.setMusicEndTime(music.getMusicEndTime());
        musicModel.setFromSection(music.getFromSection());
        musicModel.setCommerceMusic(music.isCommerceMusic());
        musicModel.setHasCommerceRight(music.isHasCommerceRight());
        musicModel.setHasCommerceRightStrict(music.isHasCommerceRightStrict());
        musicModel.setCommercialRightType(music.getCommercialRightType());
        musicModel.setLocalThumbPath(music.getLocalThumbPath());

        musicModel.setMemeSong(music.getMemeSong());
        musicModel.setMemeSongModels(music.getMemeSongModels());
        musicModel.setFullSongDetail(music.getFullSongDetail());
        musicModel.setClipShootDuration(music.clipShootDuration);
        musicModel.isFullSong = music.isFullSong;
        musicModel.isTrimmingLimited = music.isTrimmingLimited;

        // This works like the similar list: null stays null and each entry is converted by calling
        // this method again.
        List<AVMusic> extendMusicList = music.getExtendMusicList();
        List<MusicModel> exModels = null;
        if (extendMusicList != null) {
            exModels = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(extendMusicList, 10));
            for (AVMusic extendMusic : extendMusicList) {
                exModels.add(toMusicModel(extendMusic));
            }
        }

        musicModel.setSmartExtendMusicList(exModels);

        List<MusicModel> smartExtendMusicList = musicModel.getSmartExtendMusicList();
		// Smart-extended is derived from the converted list. Null or empty gives false; a list of
		// two AVMusic gives two models and true.
		musicModel.setSmartExtended(!(smartExtendMusicList == null || smartExtendMusicList.isEmpty()));
        musicModel.setMusicVolumeInfo(music.getMusicVolumeInfo());
        musicModel.setUnlimitedMusic(music.isUnlimitedMusic());
        musicModel.setMusicSelectedFrom(music.getMusicSelectedFrom());
        musicModel.isFeedPreDownloadMdp = music.isFeedPreDownloadMdp;
        musicModel.setCanBeStitched(music.canBeStitched());
        musicModel.setMultiMusicFromTemplate(music.isMultiMusicFromTemplate());
        musicModel.setCCTemplateLocalMusic(music.isCCTemplateLocalMusic());
        musicModel.setAigcInfo(music.getAigcInfo());
        musicModel.fromRecommend = music.isFromRecommend();
        StripMusicModel stripMusicModel = music.getStripMusicModel();
        // Missing strip data reads as not stripped.
        musicModel.setIsStripMusic(stripMusicModel != null && stripMusicModel.getStrippedMusic());
        musicModel.setMaxLoopDuration(music.getMaxLoopDuration());
        musicModel.setPreventDownload(music.isPreventDownload());

        MusicBuzCompatModel buzCompatModel = music.getMusicBuzCompatModel();
        // Missing business compat data leaves the root-page source null.
        musicModel.setMusicRootPageFrom(buzCompatModel != null ? buzCompatModel.getMusicRootPageFrom() : null);

        return musicModel;
    }

    /**
     * Each element must be a MusicModel and is passed to MusicModelToAVMusicConverter, which maps
     * a null element to null. A null or empty input returns a new empty list.
     */
    public static ArrayList toAVMusicList(List list) {

		if (list == null || list.isEmpty()) {
			return new ArrayList<>();
		}

		return ListTransforms.toArrayList(ListTransforms.map(list, new MusicModelToAVMusicConverter()));

	}
}
