/*
 * Kotlin one-argument lambda that rewrites a choose-media state so that its album asset counts
 * hold the photo, video and glance numbers given at construction. Invoking it builds a fresh
 * AlbumAssetCount and returns a copy of the incoming state in which that count replaces the old
 * one, with every other field passed through unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AlbumAssetCountUpdate extends Lambda implements Function1 {
  /**
   * Captured once in the constructor and read on each invoke, so one instance always applies the
   * same three counts.
   */
  public final int photoCount;
  public final int videoCount;
  public final int glanceCount;

  @Override
  public final Object invoke(Object input) {
    // The input must be a ChooseMediaState; any other type fails this cast with a
    // ClassCastException.
    ChooseMediaState state = (ChooseMediaState) input;
    AlbumAssetCount counts = new AlbumAssetCount(photoCount, videoCount, glanceCount);
    // Arguments are positional and must follow the copy method's parameter order; the new counts
    // sit in the twelfth slot, right after hideShowChooseMediaPageState.
    return state.copy(
        state.mediaListState, state.selectMediaState, state.unSelectMediaState,
        state.updateSelectedMediaClipRange, state.previewMediaState, state.preMusicState,
        state.preChangeMusicState, state.lastPreMusicState, state.openingChooseMediaPageState,
        state.closingChooseMediaPageState, state.hideShowChooseMediaPageState, counts,
        state.allMediaList, state.photoMediaList, state.videoMediaList, state.glanceMediaList,
        state.livePhotoMediaList, state.aiContentMediaList, state.liveRecordingsMediaList,
        state.isChangeMusicDownloadSuccess, state.previewDockerState, state.previewDockerInitMediaList,
        state.previewSwapState, state.previewDockerDelMediaState, state.previewDockerAddMediaState,
        state.previewNextBtnMediaState, state.nextBtnWithDirectUseState, state.previewNextBtnClickState,
        state.previewNextBtnState, state.previewAutoCutBtnClickState, state.isClickUseEffectBtn,
        state.dockerHasShown, state.albumViewFullShow, state.recordPresetResourceState,
        state.albumToEditPageState, state.notifyRefreshCoverWhenExitPreviewPage,
        state.autoPickSelectedMedias, state.notifyRefreshLivePhotoState, state.goNextMediaState,
        state.recordPageExitState, state.previewAutoCutBtnState, state.previewEditProBtnState,
        state.previewEditPhotoBtnState, state.tabCurrentItemType, state.showAiContentGuideView,
        state.showLiveRecordingsFloatingGuide, state.liveRecordingsCardShownInFirstScreen,
        state.onLoadAiContentMediaList, state.defaultSelectMediaList, state.onLoadLiveRecordingsMediaList,
        state.mobUnselectMediaFromCheckBox, state.notifyMobUnselectMediaFromX, state.mobReEnterUploadPage);
  }

  public AlbumAssetCountUpdate(int photoCount, int videoCount, int glanceCount) {
    super(1);
    this.photoCount = photoCount;
    this.videoCount = videoCount;
    this.glanceCount = glanceCount;
  }
}
