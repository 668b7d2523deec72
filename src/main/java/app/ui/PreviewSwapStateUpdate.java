/*
 * Kotlin one-argument reducer that records a request to swap two preview positions. Invoking it
 * reads the value of the current swap state and builds a new PreviewSwapState from the captured
 * indices and that value plus one. It returns a copy of the choose-media state with only the swap
 * state replaced.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaState;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.PreviewSwapState;

import kotlin.jvm.functions.Function1;

public final class PreviewSwapStateUpdate extends LambdaBase implements Function1 {
  public final int swapFromIndex;
  public final int swapToIndex;

  @Override
  public final Object invoke(Object input) {
    ChooseMediaState state = (ChooseMediaState) input;
    // The previous swap value is read rather than generated, so each update advances it by exactly
    // one.
    long timestamp = state.getPreviewSwapState().getValue();
    // Example: a previous value of 7 with a swap from 2 to 5 gives PreviewSwapState(2, 5, 8), so
    // repeating the same swap still yields a new value. At Long.MAX_VALUE the addition wraps to
    // Long.MIN_VALUE.
    PreviewSwapState updatedSwapState = new PreviewSwapState(swapFromIndex, swapToIndex, 1 + timestamp);
    // The new swap state goes in the twenty-third slot, after previewDockerInitMediaList; all
    // other arguments pass through in copy's parameter order.
    return state.copy(
        state.mediaListState, state.selectMediaState, state.unSelectMediaState,
        state.updateSelectedMediaClipRange, state.previewMediaState, state.preMusicState,
        state.preChangeMusicState, state.lastPreMusicState, state.openingChooseMediaPageState,
        state.closingChooseMediaPageState, state.hideShowChooseMediaPageState, state.albumAssetCount,
        state.allMediaList, state.photoMediaList, state.videoMediaList, state.glanceMediaList,
        state.livePhotoMediaList, state.aiContentMediaList, state.liveRecordingsMediaList,
        state.isChangeMusicDownloadSuccess, state.previewDockerState, state.previewDockerInitMediaList,
        updatedSwapState, state.previewDockerDelMediaState, state.previewDockerAddMediaState,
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

  public PreviewSwapStateUpdate(int swapFromIndex, int swapToIndex) {
    super(1);
    this.swapFromIndex = swapFromIndex;
    this.swapToIndex = swapToIndex;
  }
}
