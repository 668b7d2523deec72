/*
 * Registers a preset label provider when the object is first initialized. It enables the album AI
 * image tab only for logged-in, unrestricted, non-children accounts whose setting is on.
 */
package app.ui

object AlbumAiImageTabGate {
  init {
    AigcLabelProviders.registerNamedLabelProvider(
      "studio_album_ai_image_tab",
      AIOrganizePresetProvider()
    )
  }

  fun isAlbumAiImageTabEnabled(): Boolean {
    if (!ServiceLocator.get().accountService.isLogin()) return false
    if (ServiceLocator.get().accountService.isRestrictedMode()) return false
    if (ServiceLocator.get().accountService.isChildrenMode()) return false
    return SettingsManager2.getPrimaryProvider()
      .getBoolean(31744, "studio_album_ai_image_tab", true, false)
  }
}
