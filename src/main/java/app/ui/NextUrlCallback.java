/*
 * Turns the outcome of a request carrying a next URL into sink calls. Response errors attach a
 * JSON object holding that URL so the receiver can read it. Successes are forwarded only when the
 * response is non-null.
 */
package app.ui;

import org.json.JSONObject;

public final class NextUrlCallback extends SendCodeLogBase {
    public final ResultSink<LoginResponse2<BaseResponsePayload>> resultSink;
    public final LoginScene scene;
    public final NextPageType platform;

    public NextUrlCallback(CallbackResult callbackResult, LoginScene loginScene, NextPageType nextPageType) {
        this.resultSink = callbackResult;
        this.scene = loginScene;
        this.platform = nextPageType;
    }

    @Override
    public void onFailure(ApiResponse2 error) {
        ((CallbackResult) this.resultSink).onError(new ApiException6(error.errorCode, error.errorMessage, this.scene, this.platform, null, ""));
    }

    @Override
    public void onResponseError(LoginResponse2<BaseResponsePayload> model, int resultCode) {
        try {
            JSONObject jsonObject = new JSONObject();
            BaseResponsePayload payload;
            String str;
            // A missing model, data or nextUrl falls back to an empty string, so next_url is
            // always present in the JSON.
            if (model == null || (payload = model.data) == null || (str = payload.nextUrl) == null) {
                str = "";
            }
            // JSONObject.put declares a checked JSONException, which the catch below rethrows
            // unchecked through sneakyThrow.
            jsonObject.put("next_url", str);
            ((CallbackResult) this.resultSink).onError(new ApiException6(resultCode, model != null ? model.errorMessage : null, this.scene, this.platform, jsonObject, ""));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onSuccessResponse(LoginResponse2<BaseResponsePayload> ret) {
        if (ret != null) {
            ((CallbackResult) this.resultSink).onSuccess(ret);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable leaves unchanged. The RuntimeException return
        // type only lets callers write throw.
        throw (T) thrown;
    }
}
