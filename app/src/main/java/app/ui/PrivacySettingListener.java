package app.ui;

import com.ss.android.ugc.aweme.network.model.BaseResponse;

/**
 * Receives request outcomes. i is the request type given to the observer.
 */
public interface PrivacySettingListener {
    void onRequestError(int i, Throwable th);

    void onRequestSuccess(int i, BaseResponse baseResponse);
}
