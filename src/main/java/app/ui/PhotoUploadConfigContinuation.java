/*
 * Resumption object for the suspending photo-upload-config request. When resumed, it saves the
 * value, flags labelState, and re-enters BulletinBoardServiceImpl.getPhotoUploadConfig with itself
 * as the continuation.
 */
package app.ui;

import com.ss.android.ugc.aweme.notification.service.BulletinBoardServiceImpl;

@DebugInfo(c = "com.ss.android.ugc.aweme.notification.service.BulletinBoardServiceImpl", f = "BulletinBoardServiceImpl.kt", l = {192}, m = "getPhotoUploadConfig")
public final class PhotoUploadConfigContinuation extends ContinuationImpl2 {
   public int label;
   public Object result;
   public int labelState;
   public final BulletinBoardServiceImpl service;

   public PhotoUploadConfigContinuation(BulletinBoardServiceImpl bulletinBoardServiceImpl, Continuation<? super PhotoUploadConfigContinuation> continuation) {
      super((Continuation) continuation);
      this.service = bulletinBoardServiceImpl;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      TraceLogger.begin("BulletinBoardServiceImpl@5a4d.getPhotoUploadConfig$1");
      this.result = obj;
      // The sign-bit flag goes into labelState, not label; label is left untouched by this method.
      this.labelState |= Integer.MIN_VALUE;
      // Passes 0 as the first argument and returns the service's result, or its suspension marker,
      // unchanged.
      Object photoUploadConfig = this.service.getPhotoUploadConfig(0, this);
      TraceLogger.end("BulletinBoardServiceImpl@5a4d.getPhotoUploadConfig$1");
      return photoUploadConfig;
   }
}
