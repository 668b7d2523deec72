/*
 * Handles a charge failure passed in as a Throwable. It derives an error code and asks the wallet
 * service whether the error carries a custom-handled extra. If it does, it hands the error to
 * PayHelper3 together with a retry task and a failure runnable. The charge details (activity,
 * diamond, params, order id, amount, pay type, channel, scene) are fixed at construction and
 * copied into the retry task. invoke returns, as a boxed Boolean, whether the error was treated as
 * custom.
 */
package app.ui;

import Y.ARunnableS14S0301000_30;

import android.app.Activity;

import com.bytedance.android.live.wallet.IWalletService;
import com.bytedance.android.livesdk.wallet.CustomErrorExtra;
import com.bytedance.android.livesdk.wallet.Diamond;

import kotlin.jvm.functions.Function1;

public final class ChargeRetryInvoker extends ArityLambda implements Function1 {
    public final Activity activity;
    public final int payType;
    public final Diamond diamond;
    public final ChargeParams payParams;
    public final String orderId;
    public final int amount;
    public final int channel;
    public final int scene;

    public ChargeRetryInvoker(int payType, int amount, int channel, int scene, HostActivity activity, PayChargeParams payParams, Diamond diamond, String orderId) {
        // Arity 1 matches the single error argument that invoke receives.
        super(1);
        this.activity = activity;
        this.payType = payType;
        this.diamond = diamond;
        this.payParams = payParams;
        this.orderId = orderId;
        this.amount = amount;
        this.channel = channel;
        this.scene = scene;
    }

    @Override
    public final Object invoke(Object result) {
        // The cast is unchecked, so an argument that is not a Throwable fails with
        // ClassCastException.
        Throwable error = (Throwable) result;
        boolean isServerError = error instanceof ApiServerException;
        int errorCode;
        if (isServerError) {
            errorCode = ((ApiException4) error).getErrorCode();
        } else {
            // Any exception that is not an ApiServerException has no server code, so -1 reaches
            // checkCustomError in its place.
            errorCode = -1;
        }
        IWalletService walletService = ServiceLocator26.getService(IWalletService.class);
        // Only server errors are parsed for a custom extra; for other errors null is passed.
        CustomErrorExtra customErrorExtra = CustomErrorExtra.getCustomErrorExtra(isServerError ? (Exception) error : null);
        boolean handled = walletService.walletException().checkCustomError(customErrorExtra, errorCode);
        if (handled) {
            Activity activity = this.activity;

            Runnable successBlock = new ChargeRetryTask(
                    activity,
                    this.diamond,
                    this.payParams,
                    this.orderId,
                    this.amount,
                    this.payType,
                    this.channel,
                    this.scene,
                    customErrorExtra
            );

            Runnable failBlock = new ARunnableS14S0301000_30(payParams, errorCode, error, this.diamond, 1);
            // PayHelper3 chooses which block runs. The retry task reuses every captured charge
            // detail plus the parsed extra, and the fail block receives the params, code, error
            // and diamond.
            PayHelper3.handleError(activity, error, successBlock, failBlock, payType, 1001, true);
        } else {
            // The wallet service declined, so no retry or fail block is set up and false is
            // returned.
            handled = false;
        }

        return handled;
    }
}
