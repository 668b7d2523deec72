package com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia;

import app.ui.AlbumAssetCount;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

/**
 * The state of the media choosing page: the media lists, the preview and docker states and the
 * events of the page. A value whose class stands in no file of the first commit is held as an
 * Object; copy takes every value in the order of the fields.
 */
public final class ChooseMediaState {
    public final Object mediaListState;
    public final Object selectMediaState;
    public final Object unSelectMediaState;
    public final Object updateSelectedMediaClipRange;
    public final Object previewMediaState;
    public final Object preMusicState;
    public final Object preChangeMusicState;
    public final Object lastPreMusicState;
    public final Object openingChooseMediaPageState;
    public final Object closingChooseMediaPageState;
    public final Object hideShowChooseMediaPageState;
    public final AlbumAssetCount albumAssetCount;
    public final Object allMediaList;
    public final Object photoMediaList;
    public final Object videoMediaList;
    public final Object glanceMediaList;
    public final Object livePhotoMediaList;
    public final Object aiContentMediaList;
    public final Object liveRecordingsMediaList;
    public final Object isChangeMusicDownloadSuccess;
    public final Object previewDockerState;
    public final Object previewDockerInitMediaList;
    public final Object previewSwapState;
    public final Object previewDockerDelMediaState;
    public final Object previewDockerAddMediaState;
    public final Object previewNextBtnMediaState;
    public final Object nextBtnWithDirectUseState;
    public final Object previewNextBtnClickState;
    public final Object previewNextBtnState;
    public final Object previewAutoCutBtnClickState;
    public final Object isClickUseEffectBtn;
    public final Object dockerHasShown;
    public final Object albumViewFullShow;
    public final Object recordPresetResourceState;
    public final Object albumToEditPageState;
    public final Object notifyRefreshCoverWhenExitPreviewPage;
    public final Object autoPickSelectedMedias;
    public final Object notifyRefreshLivePhotoState;
    public final Object goNextMediaState;
    public final Object recordPageExitState;
    public final Object previewAutoCutBtnState;
    public final Object previewEditProBtnState;
    public final Object previewEditPhotoBtnState;
    public final Object tabCurrentItemType;
    public final Object showAiContentGuideView;
    public final Object showLiveRecordingsFloatingGuide;
    public final Object liveRecordingsCardShownInFirstScreen;
    public final Object onLoadAiContentMediaList;
    public final Object defaultSelectMediaList;
    public final Object onLoadLiveRecordingsMediaList;
    public final MediaModel mobUnselectMediaFromCheckBox;
    public final MediaModel notifyMobUnselectMediaFromX;
    public final Object mobReEnterUploadPage;

    public ChooseMediaState(Object mediaListState, Object selectMediaState, Object unSelectMediaState, Object updateSelectedMediaClipRange, Object previewMediaState, Object preMusicState, Object preChangeMusicState, Object lastPreMusicState, Object openingChooseMediaPageState, Object closingChooseMediaPageState, Object hideShowChooseMediaPageState, AlbumAssetCount albumAssetCount, Object allMediaList, Object photoMediaList, Object videoMediaList, Object glanceMediaList, Object livePhotoMediaList, Object aiContentMediaList, Object liveRecordingsMediaList, Object isChangeMusicDownloadSuccess, Object previewDockerState, Object previewDockerInitMediaList, Object previewSwapState, Object previewDockerDelMediaState, Object previewDockerAddMediaState, Object previewNextBtnMediaState, Object nextBtnWithDirectUseState, Object previewNextBtnClickState, Object previewNextBtnState, Object previewAutoCutBtnClickState, Object isClickUseEffectBtn, Object dockerHasShown, Object albumViewFullShow, Object recordPresetResourceState, Object albumToEditPageState, Object notifyRefreshCoverWhenExitPreviewPage, Object autoPickSelectedMedias, Object notifyRefreshLivePhotoState, Object goNextMediaState, Object recordPageExitState, Object previewAutoCutBtnState, Object previewEditProBtnState, Object previewEditPhotoBtnState, Object tabCurrentItemType, Object showAiContentGuideView, Object showLiveRecordingsFloatingGuide, Object liveRecordingsCardShownInFirstScreen, Object onLoadAiContentMediaList, Object defaultSelectMediaList, Object onLoadLiveRecordingsMediaList, MediaModel mobUnselectMediaFromCheckBox, MediaModel notifyMobUnselectMediaFromX, Object mobReEnterUploadPage) {
        this.mediaListState = mediaListState;
        this.selectMediaState = selectMediaState;
        this.unSelectMediaState = unSelectMediaState;
        this.updateSelectedMediaClipRange = updateSelectedMediaClipRange;
        this.previewMediaState = previewMediaState;
        this.preMusicState = preMusicState;
        this.preChangeMusicState = preChangeMusicState;
        this.lastPreMusicState = lastPreMusicState;
        this.openingChooseMediaPageState = openingChooseMediaPageState;
        this.closingChooseMediaPageState = closingChooseMediaPageState;
        this.hideShowChooseMediaPageState = hideShowChooseMediaPageState;
        this.albumAssetCount = albumAssetCount;
        this.allMediaList = allMediaList;
        this.photoMediaList = photoMediaList;
        this.videoMediaList = videoMediaList;
        this.glanceMediaList = glanceMediaList;
        this.livePhotoMediaList = livePhotoMediaList;
        this.aiContentMediaList = aiContentMediaList;
        this.liveRecordingsMediaList = liveRecordingsMediaList;
        this.isChangeMusicDownloadSuccess = isChangeMusicDownloadSuccess;
        this.previewDockerState = previewDockerState;
        this.previewDockerInitMediaList = previewDockerInitMediaList;
        this.previewSwapState = previewSwapState;
        this.previewDockerDelMediaState = previewDockerDelMediaState;
        this.previewDockerAddMediaState = previewDockerAddMediaState;
        this.previewNextBtnMediaState = previewNextBtnMediaState;
        this.nextBtnWithDirectUseState = nextBtnWithDirectUseState;
        this.previewNextBtnClickState = previewNextBtnClickState;
        this.previewNextBtnState = previewNextBtnState;
        this.previewAutoCutBtnClickState = previewAutoCutBtnClickState;
        this.isClickUseEffectBtn = isClickUseEffectBtn;
        this.dockerHasShown = dockerHasShown;
        this.albumViewFullShow = albumViewFullShow;
        this.recordPresetResourceState = recordPresetResourceState;
        this.albumToEditPageState = albumToEditPageState;
        this.notifyRefreshCoverWhenExitPreviewPage = notifyRefreshCoverWhenExitPreviewPage;
        this.autoPickSelectedMedias = autoPickSelectedMedias;
        this.notifyRefreshLivePhotoState = notifyRefreshLivePhotoState;
        this.goNextMediaState = goNextMediaState;
        this.recordPageExitState = recordPageExitState;
        this.previewAutoCutBtnState = previewAutoCutBtnState;
        this.previewEditProBtnState = previewEditProBtnState;
        this.previewEditPhotoBtnState = previewEditPhotoBtnState;
        this.tabCurrentItemType = tabCurrentItemType;
        this.showAiContentGuideView = showAiContentGuideView;
        this.showLiveRecordingsFloatingGuide = showLiveRecordingsFloatingGuide;
        this.liveRecordingsCardShownInFirstScreen = liveRecordingsCardShownInFirstScreen;
        this.onLoadAiContentMediaList = onLoadAiContentMediaList;
        this.defaultSelectMediaList = defaultSelectMediaList;
        this.onLoadLiveRecordingsMediaList = onLoadLiveRecordingsMediaList;
        this.mobUnselectMediaFromCheckBox = mobUnselectMediaFromCheckBox;
        this.notifyMobUnselectMediaFromX = notifyMobUnselectMediaFromX;
        this.mobReEnterUploadPage = mobReEnterUploadPage;
    }

    public final ChooseMediaState copy(Object mediaListState, Object selectMediaState, Object unSelectMediaState, Object updateSelectedMediaClipRange, Object previewMediaState, Object preMusicState, Object preChangeMusicState, Object lastPreMusicState, Object openingChooseMediaPageState, Object closingChooseMediaPageState, Object hideShowChooseMediaPageState, AlbumAssetCount albumAssetCount, Object allMediaList, Object photoMediaList, Object videoMediaList, Object glanceMediaList, Object livePhotoMediaList, Object aiContentMediaList, Object liveRecordingsMediaList, Object isChangeMusicDownloadSuccess, Object previewDockerState, Object previewDockerInitMediaList, Object previewSwapState, Object previewDockerDelMediaState, Object previewDockerAddMediaState, Object previewNextBtnMediaState, Object nextBtnWithDirectUseState, Object previewNextBtnClickState, Object previewNextBtnState, Object previewAutoCutBtnClickState, Object isClickUseEffectBtn, Object dockerHasShown, Object albumViewFullShow, Object recordPresetResourceState, Object albumToEditPageState, Object notifyRefreshCoverWhenExitPreviewPage, Object autoPickSelectedMedias, Object notifyRefreshLivePhotoState, Object goNextMediaState, Object recordPageExitState, Object previewAutoCutBtnState, Object previewEditProBtnState, Object previewEditPhotoBtnState, Object tabCurrentItemType, Object showAiContentGuideView, Object showLiveRecordingsFloatingGuide, Object liveRecordingsCardShownInFirstScreen, Object onLoadAiContentMediaList, Object defaultSelectMediaList, Object onLoadLiveRecordingsMediaList, MediaModel mobUnselectMediaFromCheckBox, MediaModel notifyMobUnselectMediaFromX, Object mobReEnterUploadPage) {
        return new ChooseMediaState(mediaListState, selectMediaState, unSelectMediaState, updateSelectedMediaClipRange, previewMediaState, preMusicState, preChangeMusicState, lastPreMusicState, openingChooseMediaPageState, closingChooseMediaPageState, hideShowChooseMediaPageState, albumAssetCount, allMediaList, photoMediaList, videoMediaList, glanceMediaList, livePhotoMediaList, aiContentMediaList, liveRecordingsMediaList, isChangeMusicDownloadSuccess, previewDockerState, previewDockerInitMediaList, previewSwapState, previewDockerDelMediaState, previewDockerAddMediaState, previewNextBtnMediaState, nextBtnWithDirectUseState, previewNextBtnClickState, previewNextBtnState, previewAutoCutBtnClickState, isClickUseEffectBtn, dockerHasShown, albumViewFullShow, recordPresetResourceState, albumToEditPageState, notifyRefreshCoverWhenExitPreviewPage, autoPickSelectedMedias, notifyRefreshLivePhotoState, goNextMediaState, recordPageExitState, previewAutoCutBtnState, previewEditProBtnState, previewEditPhotoBtnState, tabCurrentItemType, showAiContentGuideView, showLiveRecordingsFloatingGuide, liveRecordingsCardShownInFirstScreen, onLoadAiContentMediaList, defaultSelectMediaList, onLoadLiveRecordingsMediaList, mobUnselectMediaFromCheckBox, notifyMobUnselectMediaFromX, mobReEnterUploadPage);
    }

    public final Object getMediaListState() {
        return mediaListState;
    }

    public final Object getPreviewMediaState() {
        return previewMediaState;
    }

    public final Object getHideShowChooseMediaPageState() {
        return hideShowChooseMediaPageState;
    }

    public final AlbumAssetCount getAlbumAssetCount() {
        return albumAssetCount;
    }

    public final Object getAllMediaList() {
        return allMediaList;
    }

    public final Object getPhotoMediaList() {
        return photoMediaList;
    }

    public final Object getLivePhotoMediaList() {
        return livePhotoMediaList;
    }

    public final Object getAiContentMediaList() {
        return aiContentMediaList;
    }

    public final Object getLiveRecordingsMediaList() {
        return liveRecordingsMediaList;
    }

    public final Object getPreviewDockerState() {
        return previewDockerState;
    }

    public final Object getPreviewDockerInitMediaList() {
        return previewDockerInitMediaList;
    }

    public final Object getPreviewSwapState() {
        return previewSwapState;
    }

    public final Object getPreviewDockerDelMediaState() {
        return previewDockerDelMediaState;
    }

    public final Object getPreviewDockerAddMediaState() {
        return previewDockerAddMediaState;
    }

    public final Object getPreviewNextBtnMediaState() {
        return previewNextBtnMediaState;
    }

    public final Object getNextBtnWithDirectUseState() {
        return nextBtnWithDirectUseState;
    }

    public final Object getPreviewNextBtnClickState() {
        return previewNextBtnClickState;
    }

    public final Object getPreviewNextBtnState() {
        return previewNextBtnState;
    }

    public final Object getDockerHasShown() {
        return dockerHasShown;
    }

    public final Object getRecordPresetResourceState() {
        return recordPresetResourceState;
    }

    public final Object getNotifyRefreshCoverWhenExitPreviewPage() {
        return notifyRefreshCoverWhenExitPreviewPage;
    }

    public final Object getNotifyRefreshLivePhotoState() {
        return notifyRefreshLivePhotoState;
    }

    public final Object getRecordPageExitState() {
        return recordPageExitState;
    }

    public final Object getPreviewAutoCutBtnState() {
        return previewAutoCutBtnState;
    }

    public final Object getPreviewEditProBtnState() {
        return previewEditProBtnState;
    }

    public final Object getPreviewEditPhotoBtnState() {
        return previewEditPhotoBtnState;
    }

    public final Object getShowAiContentGuideView() {
        return showAiContentGuideView;
    }

    public final Object getLiveRecordingsCardShownInFirstScreen() {
        return liveRecordingsCardShownInFirstScreen;
    }

    public final Object getOnLoadAiContentMediaList() {
        return onLoadAiContentMediaList;
    }

    public final Object getDefaultSelectMediaList() {
        return defaultSelectMediaList;
    }

    public final MediaModel getMobUnselectMediaFromCheckBox() {
        return mobUnselectMediaFromCheckBox;
    }

    public final MediaModel getNotifyMobUnselectMediaFromX() {
        return notifyMobUnselectMediaFromX;
    }

    public final Object getMobReEnterUploadPage() {
        return mobReEnterUploadPage;
    }
}
