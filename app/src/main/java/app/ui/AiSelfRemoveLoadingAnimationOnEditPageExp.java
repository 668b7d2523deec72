/*
 * Reports the "ai_self_remove_loading_animation_on_edit_page" flag, querying the primary settings
 * provider again on every call rather than caching it.
 */
package app.ui;

public final class AiSelfRemoveLoadingAnimationOnEditPageExp {
   public static final boolean isAiSelfRemoveLoadingAnimationOnEditPageEnabled() {
      return SettingsManager2.getPrimaryProvider().getBoolean(31744, "ai_self_remove_loading_animation_on_edit_page", true, false);
   }
}
