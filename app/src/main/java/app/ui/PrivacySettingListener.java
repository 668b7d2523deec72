package app.ui;

import com.ss.android.ugc.aweme.network.model.BaseResponse;

/**
 * Receives request outcomes. requestType is the request type given to the observer.
 */
public interface PrivacySettingListener {
    void onRequestError(int requestType, Throwable throwable);

    void onRequestSuccess(int requestType, BaseResponse baseResponse);
}
