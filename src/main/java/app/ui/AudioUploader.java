/*
 * Starts an audio comment upload. Without an auth config it fails at once with code -1. Otherwise
 * it builds an AudioUploadObserver and runs a TaskSubscriber over the audio on the IO scheduler,
 * delivering results on the main scheduler.
 */
package app.ui;

import Y.AfS10S0100100_24;

import com.ss.android.ugc.aweme.comment.model.AudioCommentModel;
import com.ss.android.ugc.aweme.comment.model.CommentImageUploadAuth;

public final class AudioUploader {

    public static CommentImageUploadAuth authConfig;
    /**
     * Set from the current user when the class loads.
     */
    public static String authUserId = CurrentUserProvider.getUserId();

    public void upload(AudioCommentModel audio, CommentImageUploadAuth authConfig,
                       UploadCallback7 callback, long startTime) {
        if (authConfig == null) {
            callback.reportFailure(-1L, 0L, System.currentTimeMillis() - startTime,
                    "upload error auth is null!");
            return;
        }
        AudioUploadObserver<?> observer = new AudioUploadObserver<>(callback, startTime, this, authConfig);
        Observable4.create(new TaskSubscriber(audio, 1)).subscribeOn(IoScheduler2.getIoScheduler()).observeOn(MainScheduler.getMainScheduler()).subscribe(observer, new AfS10S0100100_24(startTime, callback, 2));
    }
}
