/*
 * Forwards the result of a phone code request to a result sink, wrapping transport failures and
 * response errors in ApiException6 with the captured scene and platform.
 */
package app.ui;

public final class PhoneCodeCallback extends PhoneCodeBase {
    public final ResultSink<LoginResponse2<PhoneCodeData>> resultSink;
    public final LoginScene scene;
    public final NextPageType platform;

    public PhoneCodeCallback(CallbackResult callbackResult, LoginScene loginScene, NextPageType nextPageType) {
        this.resultSink = callbackResult;
        this.scene = loginScene;
        this.platform = nextPageType;
    }

    @Override
    public void onFailure(ApiResponse2 error) {
        ((CallbackResult) this.resultSink).onError(new ApiException6(error.errorCode, error.errorMessage, this.scene, this.platform, null, ""));
    }

    /**
     * Code and message come straight from the model; no response data is attached to the
     * exception.
     */
    @Override
    public void onResponseError(LoginResponse2<PhoneCodeData> model, int resultCode) {
        ((CallbackResult) this.resultSink).onError(new ApiException6(model.errorCode, model.errorMessage, this.scene, this.platform, null, ""));
    }

    /**
     * The whole response, not its data, goes to the sink.
     */
    @Override
    public void onSuccessResponse(LoginResponse2<PhoneCodeData> ret) {
        ((CallbackResult) this.resultSink).onSuccess(ret);
    }
}
