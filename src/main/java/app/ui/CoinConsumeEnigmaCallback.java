/*
 * Turns the outcome of an enigma purchase into a LiveCoinConsumptionResult for the input's result
 * dispatcher. A thrown error takes its status code from CoinConsumptionErrorMapper, and a null
 * response is reported with status -10. Status 0 with a customError in the extra is reported as a
 * failure, status 0 without one as a success, and any other status as a failure. The error and
 * non-zero status paths also show a toast on the activity found from the dispatcher host's
 * context, and the toast does not depend on whether a result dispatcher is set.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.gift.model.LiveCoinConsumptionEnigmaResult;
import com.bytedance.android.livesdk.gift.model.LiveCoinConsumptionInput;
import com.bytedance.android.livesdk.gift.model.LiveCoinConsumptionResult;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.ss.android.ugc.tiktok.lite.R;

import alrelin.api.privilege.enigma.EnigmaPurchaseResponse;

// Callback for Enigma coin consumption — handles success/error and dispatches results
public final class CoinConsumeEnigmaCallback implements EnigmaPurchaseCallback {

    /**
     * Supplies the scene type and JSB flag copied into every result, and the dispatcher each
     * result is sent to.
     */
    public final LiveCoinConsumptionInput input;
    /**
     * Read here only to reach the host's context for toasts.
     */
    public final CoinConsumeDispatcher presenter;

    public CoinConsumeEnigmaCallback(LiveCoinConsumptionInput input, CoinConsumeDispatcher presenter) {
        this.input = input;
        this.presenter = presenter;
    }

    // Forward error result to the result dispatcher and show the error prompt
    @Override
    public final void onError(Throwable error) {
        // Only statusCode is taken from the mapped data. The raw throwable is passed to onFailure
        // unchanged.
        ErrorCodeResult errorResult = CoinConsumptionErrorMapper.toErrorData(error);
        CoinConsumeResultDispatcher callback = input.resultDispatcher;
        if (callback != null) {
            LiveCoinConsumptionResult result = new LiveCoinConsumptionResult();
            result.sceneType = input.sceneType;
            result.isFromJSB = input.isFromJSB;
            result.statusCode = errorResult.statusCode;
            result.magicGiftResult = null;
            callback.onFailure(result, error);
        }
        // The toast needs both a context and an activity found from it. It runs even when no
        // result dispatcher is set.
        Context context = presenter.host.getContext();
        if (context != null) {
            Activity activity = TuxDialogHelper.findActivity(context);
            if (activity != null) {
                // Starts from a generic resource string. An ApiServerException replaces it with
                // its server prompt, and a null or empty prompt means no toast is shown.
                String message = DisplayUtils.getStringResource(R.string.v5g);
                if (error instanceof ApiServerException) {
                    message = ((ApiServerException) error).getPrompt();
                }
                if (message != null && message.length() > 0) {
                    ToastBuilder toast = new ToastBuilder(activity);
                    toast.setText(message);
                    toast.show();
                }
            }
        }
    }

    // Handle the purchase response and forward the result to the dispatcher
    @Override
    public final void onSuccess(BaseResponse<EnigmaPurchaseResponse.Data, EnigmaPurchaseResponse.Extra> response) {
        // A null response becomes a failure with status -10 and a synthetic exception. No toast is
        // shown on this path.
        if (response == null) {
            CoinConsumeResultDispatcher callback = input.resultDispatcher;
            if (callback != null) {
                LiveCoinConsumptionResult result = new LiveCoinConsumptionResult();
                result.sceneType = input.sceneType;
                result.isFromJSB = input.isFromJSB;
                result.statusCode = -10;
                result.magicGiftResult = null;

                Exception error = new Exception("coin consume fail, apiResponse.data == null, isFromJSB=" + input.isFromJSB + ", sceneType: " + input.sceneType.getType() + ", statusCode=-10");
                callback.onFailure(result, error);
            }
            return;
        }
        // Status 0 is the only success status; any other value goes to the failure branch below.
        if (response.statusCode == 0) {
            EnigmaPurchaseResponse.Extra extra = response.extra;
            // Even with status 0, a customError in the extra turns the result into a failure with
            // a null throwable. The customError is serialized to JSON, so the bridge can return it
            // as enigmaCustomError.
            if (extra != null && extra.customError != null) {
                CoinConsumeResultDispatcher callback = input.resultDispatcher;
                if (callback != null) {
                    LiveCoinConsumptionResult result = new LiveCoinConsumptionResult();
                    result.sceneType = input.sceneType;
                    result.isFromJSB = input.isFromJSB;
                    result.statusCode = response.statusCode;
                    LiveCoinConsumptionEnigmaResult enigma = new LiveCoinConsumptionEnigmaResult();
                    enigma.customError = GsonProtectorUtils.toJson(OutreachGsonHolder.gson, extra.customError);
                    result.enigmaResult = enigma;
                    callback.onFailure(result, null);
                }
                return;
            }
            // Plain success: the result is built with status 0 and sent through onSuccess.
            CoinConsumeResultDispatcher callback = input.resultDispatcher;
            if (callback != null) {
                LiveCoinConsumptionResult result = new LiveCoinConsumptionResult();
                result.sceneType = input.sceneType;
                result.isFromJSB = input.isFromJSB;
                result.statusCode = 0;
                EnigmaPurchaseResponse.Extra responseExtra = response.extra;
                if (responseExtra != null && responseExtra.customError != null) {
                    LiveCoinConsumptionEnigmaResult enigma = new LiveCoinConsumptionEnigmaResult();
                    enigma.customError = GsonProtectorUtils.toJson(OutreachGsonHolder.gson, responseExtra.customError);
                    result.enigmaResult = enigma;
                }
                callback.onSuccess(result);
            }
        } else {
            // For a non-zero status, the server code is passed through unchanged with a null
            // throwable, so the bridge message ends in msg=null.
            CoinConsumeResultDispatcher callback = input.resultDispatcher;
            if (callback != null) {
                LiveCoinConsumptionResult result = new LiveCoinConsumptionResult();
                result.sceneType = input.sceneType;
                result.isFromJSB = input.isFromJSB;
                result.statusCode = response.statusCode;
                EnigmaPurchaseResponse.Extra responseExtra = response.extra;
                if (responseExtra != null && responseExtra.customError != null) {
                    LiveCoinConsumptionEnigmaResult enigma = new LiveCoinConsumptionEnigmaResult();
                    enigma.customError = GsonProtectorUtils.toJson(OutreachGsonHolder.gson, responseExtra.customError);
                    result.enigmaResult = enigma;
                }
                callback.onFailure(result, null);
            }
            // This toast uses only the request error's message. Without a requestError, or with an
            // empty message, nothing is shown.
            Context context = presenter.host.getContext();
            if (context != null) {
                Activity activity = TuxDialogHelper.findActivity(context);
                if (activity != null && response.requestError != null) {
                    String message = response.requestError != null ? response.requestError.message : null;
                    if (message != null && message.length() > 0) {
                        ToastBuilder toast = new ToastBuilder(activity);
                        toast.setText(response.requestError != null ? response.requestError.message : null);
                        toast.show();
                    }
                }
            }
        }
    }
}
