/*
 * Handles a click by choosing the push setting keys to enable and launching a
 * PushSettingsContinuation on an IO-dispatched scope to apply them. When the streak variant is on,
 * the keys are "im_push_preview_v2,dm_streaks_push"; otherwise only the preview key is sent.
 */
package app.ui;

import java.util.Arrays;

public final class PushPreviewClickAction implements ActionCallback {
   public static final PushPreviewClickAction INSTANCE = new PushPreviewClickAction();

   @Override
   public final void call() {
      StreakPushRemindHelper.INSTANCE.getClass();
      String settingKeys;
      if (StreakPushRemindHelper.isVariantEnabled()) {
         settingKeys = CommonUtils.format("%s,%s", Arrays.copyOf(new Object[]{"im_push_preview_v2", "dm_streaks_push"}, 2));
      } else {
         settingKeys = "im_push_preview_v2";
      }

      CoroutineBuilders.launch(CoroutineScopeFactory.createScope(CoroutineDispatchers.ioDispatcher), null, null, new PushSettingsContinuation(settingKeys, null), 3);
   }
}
