/*
 * Turns the cover picker's events into setting-page updates for a cover entity inside a playbook
 * task. A confirm reports that the setting page was shown. A submit stores a non-empty cover URL
 * in the entity's config and then reports the page as dismissed.
 */
package app.ui;

import com.bytedance.android.live.effect.playentity.CoverConfig;
import com.bytedance.android.live.effect.playentity.CoverEntity;
import com.bytedance.android.livesdk.util.PlayEntityUtilKt;

public final class CoverUpdateCallback implements BroadcastEventListener {
   public final CoverEntity entity;
   public final PlaybookTask playbook;
   public final PlaybookSettingPageListener settingListener;

   public CoverUpdateCallback(CoverEntity entity, PlaybookTask playbook, PlaybookSettingPageListener settingListener) {
      this.entity = entity;
      this.playbook = playbook;
      this.settingListener = settingListener;
   }

   @Override
   public void onConfirm() {
      PlayEntityUtilKt.callbackSettingPageShowSuccess(this.entity, 2, this.playbook, this.settingListener, true);
   }

   @Override
   public void onSubmit(String coverUrl) {
      // A null or empty URL skips the config update, but the page is still reported as dismissed.
      // The room-title update, by contrast, stores even an empty title.
      if (coverUrl != null && coverUrl.length() != 0) {
         CoverEntity coverEntity = this.entity;
         CoverConfig config = new CoverConfig();
         config.coverUrl = coverUrl;
         PlayEntityUtilKt.updateConfig(coverEntity, config, this.playbook, this.settingListener, true, false);
      }

      PlayEntityUtilKt.callbackSettingPageDismiss(this.entity, 2, this.playbook, this.settingListener);
   }
}
