/*
 * Callback that receives a FeedbackResponse on success or a failure with no details.
 */
package app.ui;

import com.bytedance.android.live.broadcast.api.FeedbackResponse;

public interface FeedbackResponseCallback {
    void onSuccess(FeedbackResponse feedbackResponse);

    void onFailed();
}
