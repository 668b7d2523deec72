/*
 * Kotlin one-argument reducer that installs a new preview docker state. Invoking it copies the
 * current PreviewDockerState with the nine values captured at construction. It then copies the
 * whole choose-media state with that docker state in place of the old one and every other field
 * unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaState;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.PreviewDockerState;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.cutsame.CutSameVideoImageExtraData;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class PreviewDockerStateUpdate extends LambdaBase implements Function1 {
  /**
   * The nine fields are fixed for the lifetime of the instance, so invoking it twice on the same
   * input yields the same docker values.
   */
  public final int selectedIndex;
  public final ArrayList<CutSameVideoImageExtraData> extraDataList;
  public final boolean isDocked;
  public final boolean showFloating;
  public final boolean isSelected;
  public final boolean isLocked;
  public final boolean isVisible;
  public final boolean isActive;
  public final boolean isAnimating;

  @Override
  public final Object invoke(Object input) {
    // The input must be a ChooseMediaState; other types fail this cast.
    ChooseMediaState state = (ChooseMediaState) input;
    PreviewDockerState dockerState = state.getPreviewDockerState();
    // All nine values passed to copy come from this object, in the order of the docker state's
    // copy parameters. Swapping two booleans here would set the wrong flags, since the compiler
    // cannot tell them apart.
    PreviewDockerState updatedDockerState = dockerState.copy(
        selectedIndex,
        extraDataList,
        isDocked,
        showFloating,
        isSelected,
        isLocked,
        isVisible,
        isActive,
        isAnimating);
    // Only the twenty-first argument changes; every other slot must keep the same positional order
    // as ChooseMediaState's copy method.
    return state.copy(
        state.mediaListState, state.selectMediaState, state.unSelectMediaState,
        state.updateSelectedMediaClipRange, state.previewMediaState, state.preMusicState,
        state.preChangeMusicState, state.lastPreMusicState, state.openingChooseMediaPageState,
        state.closingChooseMediaPageState, state.hideShowChooseMediaPageState, state.albumAssetCount,
        state.allMediaList, state.photoMediaList, state.videoMediaList, state.glanceMediaList,
        state.livePhotoMediaList, state.aiContentMediaList, state.liveRecordingsMediaList,
        state.isChangeMusicDownloadSuccess, updatedDockerState, state.previewDockerInitMediaList,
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

  /**
   * Arguments are stored as given; extraDataList is kept as the same list reference.
   */
  public PreviewDockerStateUpdate(
      int selectedIndex,
      ArrayList<CutSameVideoImageExtraData> extraDataList,
      boolean isDocked,
      boolean showFloating,
      boolean isSelected,
      boolean isLocked,
      boolean isVisible,
      boolean isActive,
      boolean isAnimating) {
    // Passes 1, matching the single argument that invoke takes.
    super(1);
    this.selectedIndex = selectedIndex;
    this.extraDataList = extraDataList;
    this.isDocked = isDocked;
    this.showFloating = showFloating;
    this.isSelected = isSelected;
    this.isLocked = isLocked;
    this.isVisible = isVisible;
    this.isActive = isActive;
    this.isAnimating = isAnimating;
  }
}
