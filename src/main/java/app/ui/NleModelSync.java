/*
 * Copies the render payload's NLE model into its video edit model through EditModelSync. It does
 * nothing when either the edit model or the NLE node is absent.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLENode;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public final class NleModelSync implements RenderSyncTask {
   @Override
   public void sync(SyncPayload payload) {
      VideoPublishEditModel video = payload.editModel;
      if (video == null) {
         return;
      }
      NLENode nleModel = payload.getNleModel();
      // The deepClone result is cast, so a node that is not an NLEModel yields null and stops the
      // sync.
      NLEModel model = nleModel != null ? NLEModel.dynamicCast(nleModel.deepClone()) : null;
      if (model == null) {
         return;
      }

      EditModelSync.syncModel(video, model);

   }
}
