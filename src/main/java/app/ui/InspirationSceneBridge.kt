/*
 * Adapts the image inspiration component to the text sticker's edit callbacks. Panel queries and
 * commands go to the host's inspiration panel API, and a missing API gives false or does nothing.
 * The remaining callbacks build event parameters from the publish edit model and send analytics
 * events, deriving the idea type from the current preview position.
 */
package app.ui

class InspirationSceneBridge(
  val host: ImageInspirationComponent,
) : TextStickerEditCallbacks {
  override val isInteractive: Boolean
    get() = host.getInspirationPanelUIComponentApi()?.isPanelActive ?: false

  override val isEnabled: Boolean
    get() = host.getInspirationPanelUIComponentApi()?.isPanelShowing() ?: false

  override fun preloadInspirationData() {
    host.getInspirationDataApi()?.preloadData(EditEntrance.TEXT_STICKER)
  }

  /**
   * Uses the live preview position, then the album's stored preview index, then 0.
   */
  override val currentIndex: Int
    get() = host.getImageEditPreviewApi()?.currentPosition
      ?: host.getPublishEditModel().creativeModel.imageAlbumModel?.currentPreviewIndex
      ?: 0

  override val count: Int
    get() = InspirationIdeaCountSetting.VALUE.value

  override val hasContent: Boolean
    get() = host.getInspirationPanelUIComponentApi()?.hasContent() ?: false

  override val isShowing: Boolean
    get() {
      val publishEditModel = host.getPublishEditModel()
      // Decided by the AI description check on the publish model, not by panel visibility.
      return PhotoModeAiDescChecker.canShowPhotoModeAiDesc(publishEditModel)
    }

  override fun onShow() {
    val publishEditModel = host.getPublishEditModel()
    EventTracker.trackEventAll(
      "click_mention_entrance", InspirationEventReporter.createBaseEventParams(
        publishEditModel
      ).params
    )
  }

  override fun onHide() {
    val editEntrance = EditEntrance.TEXT_STICKER
    val ideaType =
      if (host.getImageEditPreviewApi()?.currentPosition == 0) InspirationPanelType.TITLE else InspirationPanelType.IDEAS
    val publishEditModel = host.getPublishEditModel()
    InspirationEventReporter.reportTextStickerHide(publishEditModel, editEntrance, ideaType)
  }

  override fun onModeSelected(mode: EditEntrance) {
    // Dismisses the editor preview before closing the panel under the newly selected entrance.
    host.getInspirationPanelUIComponentApi()?.dismissPanel()
    host.getInspirationPanelUIComponentApi()?.showPanel(false, mode, {})
  }

  override fun onReset() {
    // Nothing is reported unless isShowing holds for the current publish model.
    if (!isShowing) return
    val editEntrance = EditEntrance.TEXT_STICKER
    val ideaType =
      if (host.getImageEditPreviewApi()?.currentPosition == 0) {
        InspirationPanelType.TITLE
      } else {
        InspirationPanelType.IDEAS
      }
    val publishEditModel = host.getPublishEditModel()
    InspirationEventReporter.reportTextStickerReset(publishEditModel, editEntrance, ideaType)
  }

  override fun onConfirm() {
    val publishEditModel = host.getPublishEditModel()
    EventTracker.trackEventAll(
      "show_mention_entrance", InspirationEventReporter.createBaseEventParams(
        publishEditModel
      ).params
    )
  }

  override val state: Int
    get() = ConfigSetting.PHOTO_TEXT_STICKER_AI_DESC_BUBBLE_STATE.value

  override fun setMode(mode: EditEntrance?, length: Int) {
    val publishEditModel = host.getPublishEditModel()
    val ideaType: InspirationPanelType? =
      if (host.getImageEditPreviewApi()?.currentPosition == 0) InspirationPanelType.TITLE else InspirationPanelType.IDEAS
    val params = InspirationEventReporter.createBaseEventParams(publishEditModel)
    // A null mode is reported as an empty entrance value.
    params.appendString("from_previous_entrance", mode?.value ?: "")
    params.appendString("idea_type", ideaType?.value ?: "")
    params.appendString("inspiration_language", AppLanguageProvider.get().appLanguage)
    params.appendInt(length, "inspiration_length")
    EventTracker.trackEventAll("edit_text_inspiration_ideas", params.params)
  }

  override fun applyMode(
    mode: EditEntrance,
    useIdea: Boolean,
    hasEdit: Boolean,
    textLength: Int
  ) {
    val publishEditModel = host.getPublishEditModel()
    val value = mode.value
    // Looks up the first entrance with the same value, falling back to EDIT_BOTTOM when none
    // matches.
    val editEntrance = EditEntrance.values().firstOrNull { it.value == value } ?: EditEntrance.EDIT_BOTTOM
    val ideaType =
      if (host.getImageEditPreviewApi()?.currentPosition == 0) InspirationPanelType.TITLE else InspirationPanelType.IDEAS
    val params = InspirationEventReporter.createBaseEventParams(publishEditModel)
    params.appendString("from_previous_entrance", editEntrance.value)
    params.appendString("idea_type", ideaType.value)
    // Booleans are sent as 1 or 0.
    params.appendInt(if (useIdea) 1 else 0, "is_used_ideas")
    params.appendInt(if (hasEdit) 1 else 0, "is_edit_ideas")
    params.appendString("inspiration_language", AppLanguageProvider.get().appLanguage)
    params.appendInt(textLength, "inspiration_length")
    EventTracker.trackEventAll("edit_text_inspiration_ideas_finish", params.params)
  }

  override fun onModeChanged(mode: EditEntrance) {
    // Opens the panel under the new entrance, which starts a fresh load in
    // InspirationScene.showPanel.
    host.getInspirationPanelUIComponentApi()?.showPanel(true, mode, {})
  }

}
