package app.ui;

import android.text.TextUtils;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.creative.model.common.LogPbBean;
import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.creative.model.music.MusicBuzCompatModel;
import com.ss.android.ugc.aweme.creative.model.music.MusicCompatModel;
import com.ss.android.ugc.aweme.music.model.LyricSceneCopyRight;
import com.ss.android.ugc.aweme.music.model.Music;
import com.ss.android.ugc.aweme.music.model.MusicReleaseInfo;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import java.util.ArrayList;
import java.util.List;

public final class MusicModelToAVMusicConverter implements Function5<MusicModel, AVMusic> {

	@Override
	public final AVMusic apply(MusicModel musicModel) {

		if (musicModel == null) {
			return null;
		}

		AVMusic avMusic = new AVMusic();

		Music mirMusic = musicModel.getMusic();
		avMusic.setPromotionTag(mirMusic != null ? mirMusic.getPromotionTag() : null);

		Music music = musicModel.convertToMusic();
		avMusic.id = music.getId();
		avMusic.sameGroupIdV3 = music.sameGroupIdV3;
		avMusic.simGroupIdV3 = music.simGroupIdV3;
		avMusic.setCommerceMusic(music.isCommercialMusic());
		avMusic.setHasCommerceRight(music.isHasCommerceRight());
		avMusic.setHasCommerceRightStrict(music.isHasCommerceRightStrict());
		avMusic.setOriginalSound(music.isOriginalSound());
		avMusic.musicName = music.getMusicName();
		avMusic.album = music.getAlbum();

		// A non-empty local path wins. Otherwise, if the model reports its play URL valid, the
		// path is the first URL of the reuse-audio URL for type 2, or of the regular URL for other
		// types. For example, an empty local path, type 2 and a valid play URL give the
		// reuse-audio URL's first entry; an invalid play URL leaves the path unset.
		if (TextUtils.isEmpty(musicModel.getLocalPath())) {
			if (musicModel.isPlayUrlValid()) {
				UrlModel playUrl = (musicModel.getMusicType() == 2 ?
						musicModel.getReuseAudioPlayUrl() : musicModel.getUrl());

				avMusic.path = ListProtector.get(playUrl.getUrlList(), 0);
			}
		} else {
			avMusic.path = musicModel.getLocalPath();
		}
		avMusic.authorName = music.getAuthorName();
		avMusic.playUrl = music.getPlayUrl();
		avMusic.reuseAudioPlayUrl = music.getReuseAudioPlayUrl();
		avMusic.coverThumb = music.getCoverThumb();
		avMusic.coverMedium = music.getCoverMedium();
		avMusic.coverLarge = music.getCoverLarge();
		avMusic.setDuration(music.getDuration());
		avMusic.setShootDuration(music.getShootDuration());
		avMusic.setAuditionDuration(music.getAuditionDuration());
		avMusic.durationHighPrecision = music.getDurationHighPrecision();
		// Type and offline description come from the model itself, not from the converted Music.
		avMusic.musicType = musicModel.getMusicType();
		avMusic.offlineDesc = musicModel.getOfflineDesc();
		avMusic.musicStatus = music.getMusicStatus();

		// The challenge goes through CommerceChallengeConverter, so its music id follows the
		// commerce and strong-music rules; without a challenge the field keeps its default.
		if (music.getChallenge() != null) {
			new CommerceChallengeConverter();
			avMusic.challenge = CommerceChallengeConverter.toAVChallenge(music.getChallenge());
		}
		avMusic.strongBeatUrl = music.getStrongBeatUrl();
		avMusic.setLrcUrl(music.getLrcUrl());
		avMusic.setLrcType(music.getLrcType());
		avMusic.setLyricContent(music.getLyricContent());
		avMusic.setLyricContentType(music.getLyricContentType());
		avMusic.setOfflineMusic(musicModel.isOffline());
		avMusic.setSimilarMusic(musicModel.isSimilarMusic());

		// A null list stays null, and each entry is converted by calling apply again.
		List<MusicModel> similarMusicList = musicModel.getSimilarMusicList();
		List<AVMusic> list = null;
		if (similarMusicList != null) {
			list = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(similarMusicList, 10));
			for (MusicModel similarMusic : similarMusicList) {
				list.add(apply(similarMusic));
			}
		}

		avMusic.setSimilarMusicList(list);

		avMusic.userCount = music.getUserCount();
		avMusic.setMusicTags(music.getMusicTags());
		avMusic.similarTag = music.getsimilarTag();
		avMusic.recommendSourceFrom = music.getRecommendSourceFrom();
		avMusic.setPreviewStartTime(music.getPreviewStartTime());
		avMusic.setPreventDownload(musicModel.isPreventDownload());

		if (musicModel.getMusicWaveBean() != null) {
			avMusic.setMusicWaveData(musicModel.getMusicWaveBean().getMusicWavePointArray());
		}
		avMusic.setMvThemeMusic(musicModel.isMvThemeMusic());
		// Unlike the opposite direction, log data is always set here, with a null impression id
		// when the model has no log data.
		LogPbBean toLogPb = new LogPbBean(null);
		com.ss.android.ugc.aweme.feed.model.LogPbBean logPb = musicModel.getLogPb();
		toLogPb.setImprId(logPb != null ? logPb.getImprId() : null);

		avMusic.setLogPb(toLogPb);
		avMusic.setFromRecommend(musicModel.isFromRecommend());
		avMusic.setComeFromForMod(musicModel.getComeFromForMod());
		avMusic.setCategoryID(musicModel.getCategoryID());
		avMusic.setSearchKeyWords(musicModel.getSearchKeyWords());
		avMusic.setSongId(musicModel.getSongId());
		avMusic.extra = musicModel.getExtra();
		avMusic.setDmvAutoShow(musicModel.getDmvAutoShow());
		avMusic.setCollected(musicModel.getCollectionType() == MusicModel.CollectionType.COLLECTED);

		// An empty or null extra falls back to the attached Music's extra, and stays null when no
		// Music is attached.
		if (TextUtils.isEmpty(avMusic.extra)) {
			Music extraMusic = musicModel.getMusic();
			avMusic.extra = extraMusic != null ? extraMusic.getExtra() : null;
		}

		avMusic.setNeedSetCookie(musicModel.isNeedSetCookie());
		avMusic.setVideoDuration(musicModel.getVideoDuration());
		avMusic.setPgc(musicModel.isPgc());
		avMusic.isSamiRecommend = musicModel.isSamiRecommend();
		avMusic.setMatchedPGCSoundInfo(musicModel.getMatchedPGCSoundInfo());
		avMusic.setMatchedSongInfo(musicModel.getMatchedSongInfo());
		avMusic.setFullSongDetail(musicModel.getFullSongDetail());
		avMusic.clipShootDuration = musicModel.getClipShootDuration();
		avMusic.isFullSong = musicModel.isFullSong;
		avMusic.isTrimmingLimited = musicModel.isTrimmingLimited;
		avMusic.setMusicBeat(musicModel.getBeatInfo());
		avMusic.setLocalMusicDuration(musicModel.getLocalMusicDuration());
		avMusic.setLocalMusicId(musicModel.getLocalMusicId());
		avMusic.setMuteShare(musicModel.isMuteShare());

		avMusic.setMusicStartFromCut(musicModel.getMusicStartFromCut());
		avMusic.setMusicStart(musicModel.getMusicStart());
		avMusic.setMusicEndFromCut(musicModel.getMusicEndFromCut());
		avMusic.setTrimPointRecommended(musicModel.getTrimPointRecommended());
		avMusic.setTrimPointList(musicModel.getTrimPointList());
		avMusic.setTrimTypeList(musicModel.getTrimTypeList());

		avMusic.setEditFrom(musicModel.getEditFrom());
		avMusic.setMusicBeginTime(musicModel.getMusicBeginTime());
		avMusic.setMusicEndTime(musicModel.getMusicEndTime());
		avMusic.setFromSection(musicModel.getFromSection());
		avMusic.setCommercialRightType(musicModel.getCommercialRightType());
		avMusic.setLocalThumbPath(musicModel.getLocalThumbPath());
		Music memeMusic = musicModel.getMusic();
		avMusic.setMemeSongInfo(memeMusic != null ? memeMusic.getMemeSongInfo() : null);
		avMusic.setMemeSong(musicModel.getMemeSong());
		avMusic.setMemeSongModels(musicModel.getMemeSongModels());

		MusicReleaseInfo musicReleaseInfo = musicModel.getMusicReleaseInfo();
		// Missing release info counts as not newly released.
		avMusic.setIsNewReleaseMusic(musicReleaseInfo != null && musicReleaseInfo.isNewReleaseSong());
		Music realMusic = musicModel.getMusic();
		avMusic.setPromoId(realMusic != null ? realMusic.getPromoId() : null);
		Music hotMusic = musicModel.getMusic();
		avMusic.setRecallReason(hotMusic != null ? hotMusic.getRecallReason() : null);

		// The extend list is written only when the model is flagged smart-extended; otherwise it
		// is left untouched, even if the model still holds a list.
		if (musicModel.isSmartExtended()) {
			List<MusicModel> exmodels = musicModel.getSmartExtendMusicList();
			List<AVMusic> avExSimilarMusic = null;
			if (exmodels != null) {
				avExSimilarMusic = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(exmodels, 10));
				for (MusicModel exModel : exmodels) {
					avExSimilarMusic.add(apply(exModel));
				}
			}
			avMusic.setExtendMusicList(avExSimilarMusic);
		}

		avMusic.setMusicVolumeInfo(musicModel.getMusicVolumeInfo());
		avMusic.setUnlimitedMusic(musicModel.isUnlimitedMusic());
		avMusic.setMusicSelectedFrom(musicModel.getMusicSelectedFrom());
		avMusic.isFeedPreDownloadMdp = musicModel.isFeedPreDownloadMdp;
		avMusic.setBestMatch(musicModel.isBestMatch);
		avMusic.setCanBeStitched(musicModel.canBeStitched());
		avMusic.setMultiMusicFromTemplate(musicModel.isMultiMusicFromTemplate());
		avMusic.setCCTemplateLocalMusic(musicModel.isCCTemplateLocalMusic());
		avMusic.setAigcInfo(musicModel.getAigcInfo());
		avMusic.setMaxLoopDuration(musicModel.getMaxLoopDuration());

		// The root-page source is written only into a business compat model the AVMusic already
		// has; none is created here.
		MusicBuzCompatModel buzCompatModel = avMusic.getMusicBuzCompatModel();
		if (buzCompatModel != null) {
			buzCompatModel.setMusicRootPageFrom(musicModel.getMusicRootPageFrom());
		}

		avMusic.setMusicCompatModel(new MusicCompatModel(null));

		Music realMusic1 = musicModel.getMusic();
		if (realMusic1 != null) {
			MusicCompatModel musicCompatModel = avMusic.getMusicCompatModel();
			LyricSceneCopyRight lyricSceneCopyRight = realMusic1.getLyricSceneCopyRight();
			LyricSceneCopyRight lyricSceneCopyRight2 = lyricSceneCopyRight != null
					? lyricSceneCopyRight.copy(realMusic1.hasLyricSceneCopyRight()) : null;

			avMusic.setMusicCompatModel(musicCompatModel.copy(lyricSceneCopyRight2));
		}
		return avMusic;
	}

	public static final int ZERO = 0;

}
