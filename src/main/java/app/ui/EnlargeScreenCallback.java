/*
 * onSuccess receives the whole API response wrapper; onFail carries no error detail.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multilive.model.EnlargeScreenManageResponse;

/**
 * 放大屏幕管理的结果回调.
 */
public interface EnlargeScreenCallback {

    void onSuccess(ApiResponse<EnlargeScreenManageResponse.ResponseData> apiResponse);

    void onFail();
}
