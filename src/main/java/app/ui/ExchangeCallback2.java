/*
 * Pay-result listener for an exchange. On success it posts two bus events and reports true to the
 * callback. On failure it derives a numeric error code and hands the error to the wallet exception
 * service. It reports false directly only when that service does not take over the custom error.
 * The callback is optional, and each path checks it for null.
 */
package app.ui;

import Y.ARunnableS68S0200000_2;
import Y.ARunnableS70S0300000_30;

import android.content.Context;

import com.bytedance.android.live.wallet.IWalletExceptionService;
import com.bytedance.android.live.wallet.model.ExchangeParams;
import com.bytedance.android.livesdk.wallet.CustomErrorExtra;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExchangeCallback2 implements PayResultListener2 {

    public final ExchangeParams params;
    public final Function2<Boolean, Throwable, Unit> callback;

    /**
     * The callback is stored under a narrower generic type by an unchecked cast; this class only
     * invokes it with a Boolean and a Throwable or null.
     */
    public ExchangeCallback2(ExchangeParams params, Function2<? super Boolean, ? super Throwable, Unit> kfunction2) {
        this.params = params;
        this.callback = (Function2<Boolean, Throwable, Unit>) kfunction2;
    }

    @Override
    public final void onSuccess(String orderId) {
        EventBus10.getInstance().post(new RechargeMarkerF());
        // The coins count is cast to int for the load-options event; the other arguments are
        // fixed.
        EventBus10.getInstance().post(new LoadOptions2((int) params.coinsCount, true, false, false, null, 248));
        Function2<Boolean, Throwable, Unit> function2 = this.callback;
        if (function2 != null) {
            function2.invoke(true, null);
        }
    }

    @Override
    public final void onError(Throwable error) {
        // A server error uses its API code, a Cronet failure its status code and an HTTP status
        // error its status; anything else, such as a plain IOException, gives -1.
        int errorCode;
        if (error instanceof ApiServerException) {
            errorCode = ((ApiException4) error).getErrorCode();
        } else if (error instanceof CronetRequestException) {
            errorCode = ((CronetRequestException) error).statusCode;
        } else if (error instanceof HttpStatusException) {
            errorCode = ((HttpStatusException) error).getStatusCode();
        } else {
            errorCode = -1;
        }
        Context appContext = AppThreadUtils.getAppContext();
        // Without an application context nothing is shown and the callback is never invoked.
        if (appContext != null) {
            ARunnableS70S0300000_30 confirmAction = null;
            Function2<Boolean, Throwable, Unit> resultCallback = null;
            // Only server errors can carry custom error extras; any other error passes null for
            // the extras lookup.
            Exception apiServerException = error instanceof ApiServerException ? (Exception) error : null;
            CustomErrorExtra customErrorExtra = CustomErrorExtra.getCustomErrorExtra(apiServerException);
            boolean handled = ServiceHolder17.getInstance().walletException().shouldHandleCustomError(customErrorExtra, errorCode);
            ARunnableS68S0200000_2 cancelAction = null;
            // When the service handles the custom error, the confirm and cancel actions take the
            // callback. The callback is then not called directly here, so it is not reported
            // twice.
            if (handled) {
                confirmAction = new ARunnableS70S0300000_30(params, customErrorExtra, this.callback, 17);
                cancelAction = new ARunnableS68S0200000_2(this.callback, error, 58);
            }
            IWalletExceptionService walletException = ServiceHolder17.getInstance().walletException();
            ExchangeParams exchangeParams = params;
            String source = exchangeParams.source;
            String way = exchangeParams.way;
            ExchangeParams exchangeParams2 = params;

            walletException.handleException(appContext, error, confirmAction, cancelAction,
                    source, way, null, exchangeParams2, null);
            // Reached only for errors the service did not claim; the callback gets false and the
            // original error.
            if (!handled && (resultCallback = this.callback) != null) {
                resultCallback.invoke(false, error);
            }
        }
    }
}
