/*
 * Chooses the immersive-view guidance text by priority: first the holiday config from the
 * friend-interaction settings service, then GuidanceDefaults.dynamicText, then a string resource.
 * The result is tagged with the PromptType of the source that supplied it.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.story.experiment.thought.StoryThoughtHolidayConfigSettings;
import com.ss.android.ugc.aweme.story.note.prompt.IFriendInteractionSettingsService;
import com.ss.android.ugc.tiktok.lite.R;

public final class ImmersiveGuidanceResolver {
   /**
    * var1 is passed straight to the holiday config. A missing service or a null config is treated
    * like an empty holiday text, so the search moves on to the next source.
    */
   public static GuidanceText resolveGuidanceText(Context var0, boolean var1) {
      IFriendInteractionSettingsService var4 = (IFriendInteractionSettingsService)ServiceManager.get().getService(IFriendInteractionSettingsService.class);
      String var3;
      if (var4 != null) {
         StoryThoughtHolidayConfigSettings.StoryThoughtHolidayConfig var2 = var4.getHolidayConfig();
         if (var2 != null) {
            var3 = var2.getImmersiveViewGuidanceText(var1);
         } else {
            var3 = null;
         }
      } else {
         var3 = null;
      }

      if (StringParser.isNotEmpty(var3)) {
         return new GuidanceText(var3, PromptType.HOLIDAY);
      } else {
         var3 = GuidanceDefaults.dynamicText;
         if (StringParser.isNotEmpty(var3)) {
            return new GuidanceText(var3, PromptType.DYNAMIC);
         } else {
            // The string resource is returned without an emptiness check, so this branch always
            // yields a DEFAULT result.
            var3 = var0.getString(R.string.t2x);
            return new GuidanceText(var3, PromptType.DEFAULT);
         }
      }
   }
}
