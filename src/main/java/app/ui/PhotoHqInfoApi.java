/*
 * Declares a suspending GET call for photo HQ info that delivers a
 * PhotoModeBoostedFeedbackResponse through its continuation.
 */
package app.ui;

import com.ss.android.ugc.profile.business.photo.text.photoboost.PhotoModeBoostedFeedbackResponse;

public interface PhotoHqInfoApi {
    PhotoBoostFeedbackHolder API = PhotoBoostFeedbackHolder.INSTANCE;

    @GetRequest("/tiktok/v1/photo/hq_info")
    Object getHqInfo(CoroutineContinuation<? super PhotoModeBoostedFeedbackResponse> continuation);
}
