/*
 * Result callback for an Enigma purchase request: success receives the typed BaseResponse, and
 * failure arrives as a Throwable.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;

import alrelin.api.privilege.enigma.EnigmaPurchaseResponse;

public interface EnigmaPurchaseCallback {
    void onSuccess(BaseResponse<EnigmaPurchaseResponse.Data, EnigmaPurchaseResponse.Extra> baseResponse);

    void onError(Throwable th);
}
