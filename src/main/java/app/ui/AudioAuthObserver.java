/*
 * Handles the result of fetching an upload auth config for an audio comment. A valid config is
 * cached in AudioUploader's static fields and in a per-user string setting, and then the given
 * uploader starts the upload. An invalid config or an error is reported through the upload
 * callback, with the time elapsed since startTime. Completion and subscription events are ignored.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.ss.android.ugc.aweme.comment.model.AudioCommentModel;
import com.ss.android.ugc.aweme.comment.model.CommentImageUploadAuth;
import com.ss.android.ugc.aweme.comment.model.CommentImageUploadAuthKt;

public final class AudioAuthObserver implements RxObserver {

   public final String userId;
   public final AudioUploader uploader;
   public final AudioCommentModel callback;
   public final UploadCallback7 uploadCallback;
   public final long startTime;

   public AudioAuthObserver(String userId, AudioUploader uploader, AudioCommentModel audio, CommentAudioUploadCallback uploadCallback, long startTime) {
      this.userId = userId;
      this.uploader = uploader;
      this.callback = audio;
      this.uploadCallback = uploadCallback;
      this.startTime = startTime;
   }

   @Override
   public void onNext(Object response) {
      CommentImageUploadAuth auth = (CommentImageUploadAuth) response;
      // The response is cast without a check, so anything other than a CommentImageUploadAuth
      // fails here instead of reaching the failure report.
      if (!CommentImageUploadAuthKt.isValid(auth)) {
         CommentLogger2.logInfo("CommentAudioUploadController", "fetch invalid authConfig!");
         // Failure code 1004 marks an invalid config, with a secondary code of 0.
         this.uploadCallback.reportFailure(1004L, 0L, System.currentTimeMillis() - this.startTime, "fetch invalid authConfig!");
         return;
      }
      CommentLogger2.logInfo("CommentAudioUploadController", "fetch valid authConfig success");
      // The config and its user id are overwritten together in AudioUploader's shared statics on
      // each valid fetch.
      AudioUploader.authConfig = auth;
      AudioUploader.authUserId = this.userId;
      // The config is also stored as JSON under a key ending in the user id; user 42 gives
      // cmt_audio_auth_42.
      question17.setStrValue("cmt_audio_auth_" + this.userId, GsonProtectorUtils.toJson(JsonParser2.getGson(), auth));
      // The upload starts only after caching, with the original startTime, so reported durations
      // include the auth fetch.
      this.uploader.upload(this.callback, auth, this.uploadCallback, this.startTime);
   }

   @Override
   public void onError(Throwable e) {
      UploadCallback7 callback = this.uploadCallback;
      String msg = e.getMessage();
      // A throwable without a message falls back to a fixed text, so the failure report always
      // carries one.
      if (msg == null) {
         msg = "fetch authConfig error";
      }
      // Failure code 1005 marks a fetch error, and the secondary code is derived from the
      // throwable.
      callback.reportFailure(1005L, MainThreadPoster5.toErrorCode(e), System.currentTimeMillis() - this.startTime, msg);
      CommentLogger2.logInfo("CommentAudioUploadController", "fetch authConfig error");
   }

   @Override public void onComplete() {}
   @Override public void onSubscribe(RxDisposable d) {}
}
