/*
 * Bundles an editor session with the source and target edit models and a change state for a render
 * sync task.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public final class SyncPayload {
   public EditorSession editorSession;
   public VideoPublishEditModel sourceModel;
   public VideoPublishEditModel targetModel;
   public DiffState diffState;

   /**
    * Returns null when no session is set.
    */
   public final NLEModel getNleModel() {
      EditorSession session = this.editorSession;
      if (session != null) {
         return TrackTypeResolver.getModel(session);
      }

      return null;
   }
}
