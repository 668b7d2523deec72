/*
 * Keeps the host scene's info-sticker model in step with sticker additions and removals. An
 * addition builds the model on first use, rooted in the draft directory from the tools
 * environment's path adapter, then logs the sticker id and adds the sticker. A removal drops the
 * sticker from the model when one exists.
 */
package app.ui;

import com.ss.android.ugc.aweme.editSticker.model.InfoStickerModel;
import com.ss.android.ugc.aweme.editSticker.model.StickerItemModel;

public final class InfoStickerDataListener implements StickerSelectionListener {
  public final StickerEditScene2 host;

  public InfoStickerDataListener(StickerEditScene2 host) {
    this.host = host;
  }

  @Override
  public final void onStickerAdded(StickerItemModel sticker) {
    // Create the info sticker model lazily, rooted in the draft's sticker directory
    if (host.getStickerState().infoStickerHolder.getInfoStickerModel() == null) {
      host.getStickerState().infoStickerHolder.setInfoStickerModel(new InfoStickerModel(ToolsServiceProvider.get().getEnvironment().getPathAdapter()
          .getInfoStickerDraftDir(host.getStickerState().infoStickerHolder)));
    }
    ToolsLog.info(StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("add infoSticker ").append(sticker.getId())));
    InfoStickerModel model = host.getStickerState().infoStickerHolder.getInfoStickerModel();
    if (model != null) {
      model.addSticker(sticker);
    }
  }

  @Override
  public final void onStickerRemoved(StickerItemModel sticker, boolean isVisible) {
    InfoStickerModel model = host.getStickerState().infoStickerHolder.getInfoStickerModel();
    if (model != null) {
      model.removeSticker(sticker);
    }
    // The challenge tied to the sticker's stickerId is removed even when no info-sticker model
    // exists.
    StickerEditScene2 scene = host;
    ((ChallengeHandler) scene.stickerChallengeManagerDelegate.getValue(scene, StickerEditScene2.delegatedProperties[1])).removeChallenge(sticker.stickerId);
  }
}
