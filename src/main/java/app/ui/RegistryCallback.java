package app.ui;

import webcast.api.audience.WebcastIMRegistryResponse;

/**
 * 注册回调接口 — 注册请求的成功/失败回调。
 */
public interface RegistryCallback {

    /**
     * 注册成功回调。
     */
    void onSuccess(WebcastIMRegistryResponse.ResponseData registerData);

    /**
     * 注册失败回调。
     */
    void onFail();
}
