/*
 * Implements the media publish manager interface with empty bodies: every publish, upload, save,
 * update, cancel, clear and release call returns immediately without touching its arguments, and
 * getPublishStatus reports 0 for any session.
 */
package app.ui;

import com.ss.android.ugc.aweme.creation.publish.IMediaPublishManager;
import com.ss.android.ugc.aweme.shortvideo.BaseShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NoOpMediaPublishManager implements IMediaPublishManager {
   /**
    * The supplied callback is never invoked, so a caller that waits on it for a result or error
    * gets no completion.
    */
   @Override
   public void publishVideo(String path, String sessionId, boolean flag, int type, boolean flag1, boolean flag2, boolean flag3, Map<String, String> extras, Function2<? super SendContext2, ? super CallbackSet2, Unit> callback) {
   }

   @Override
   public void release() {
   }

   @Override
   public void updateEditModel(VideoPublishEditModel model, String sessionId) {
   }

   @Override
   public int getPublishStatus(String sessionId) {
      // Returns 0 for every session id, whether known, unknown or null.
      return 0;
   }

   @Override
   public void saveEditModel(VideoPublishEditModel model, EditorState3 state) {
   }

   @Override
   public void clear() {
   }

   @Override
   public void sendPublishMessage(String sessionId, VideoCardParams videoCard, boolean isPrivate, Map<String, String> extras) {
   }

   /**
    * There is nothing to cancel, because no upload in this class ever starts.
    */
   @Override
   public void cancelUpload(UploadCallback3 callback, String sessionId) {
   }

   @Override
   public void uploadMedia(String sessionId, BaseShortVideoContext context, Map<String, String> extras, Function2<? super SendContext2, ? super CallbackSet2, Unit> callback) {
   }

   @Override
   public void cancelPublish(UploadCallback3 callback, String sessionId) {
   }

   @Override
   public void publishWithContext(String sessionId, Map<String, String> extras, BaseShortVideoContext context) {
   }
}
