/*
 * Turns the cover picker's events into noticeboard listener calls. A confirm reports the close
 * state as changed. A submit wraps the chosen cover URL in a CoverConfig, sends it as JSON under
 * the entity's id, and then hides the board.
 */
package app.ui;

import com.bytedance.android.live.effect.playentity.CoverConfig;
import com.bytedance.android.live.effect.playentity.CoverEntity;

public final class CoverDialogCallback implements BroadcastEventListener {
   public final CoverEntity entity;
   public final NoticeboardListener listener;

   public CoverDialogCallback(NoticeboardListener listener, CoverEntity entity) {
      this.listener = listener;
      this.entity = entity;
   }

   @Override
   public final void onConfirm() {
      NoticeboardListener current = this.listener;
      if (current != null) {
         current.onCloseChanged(true);
      }

   }

   @Override
   public final void onSubmit(String coverUrl) {
      NoticeboardListener current = this.listener;
      if (current != null) {
         CoverConfig config = new CoverConfig();
         String url;
         // A null URL is stored as an empty string, so the config never carries null.
         if (coverUrl != null) {
            url = coverUrl;
         } else {
            url = "";
         }

         config.coverUrl = url;
         url = AbsInfoSerializer.toJson(config);
         current.onSuccess(this.entity.featureInfo.entityId, url, true);
      }

      // The listener is read again, so onHide follows onSuccess whenever a listener is set.
      current = this.listener;
      if (current != null) {
         current.onHide();
      }

   }
}
