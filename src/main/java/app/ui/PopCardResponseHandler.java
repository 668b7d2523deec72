/*
 * Response callback that continues a pop card flow after a first request returns. It captures
 * everything PopCardRequester.sendPopCard needs: the card data, the flags and the error, success,
 * dismiss and cancellation callbacks. When invoked with a BaseResponse, it forwards these
 * unchanged to sendPopCard for two specific codes. For any other response it does nothing and
 * returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.ext.ECommerceMessage;
import com.ss.android.ugc.aweme.ecommercebase.network.BaseResponse;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.PopProductResp;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import webcast.data.oec_msg.PopCardInfo;
import webcast.data.oec_msg.VoucherItem;

public final class PopCardResponseHandler extends LambdaBase implements Function1 {
    public final PopCardRequester popCardRequester;
    public final PopupCardPresenter presenter;
    public final ECommerceMessage message;
    public final PopCardInfo popCardInfo;
    public final VoucherItem voucherItem;
    public final int index;
    public final boolean isReplay;
    public final boolean isPreview;
    public final String sessionId;
    public final Map<String, String> extras;
    public final Function1<String, Unit> onError;
    public final Consumer4<PopProductResp, Boolean, Boolean, ECommerceMessage, Boolean, Unit> onSuccess;
    public final Function1<Boolean, Unit> onDismiss;
    public final Function0<Boolean> isCancelled;

    @Override
    public final Object invoke(Object obj) {
        BaseResponse response = (BaseResponse) obj;
        // A null response is ignored, so no card is sent and no callback fires from here.
        if (response != null) {
            // Only codes 0 and 1301106 lead to sendPopCard; any other code, such as 1, ends
            // silently without calling onError.
            if (response.getCode() == 0 || response.getCode() == 1301106) {
                // Throws NullPointerException if popCardRequester is null, before the static
                // sendPopCard call runs.
                popCardRequester.getClass();
                PopCardRequester.sendPopCard(presenter, message, popCardInfo, voucherItem, index, isReplay, isPreview, sessionId, extras, onError, onSuccess, onDismiss, isCancelled);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Fields are stored as given; the casts only drop the wildcard bounds of the callback types.
     */
    public PopCardResponseHandler(PopCardRequester popCardRequester, PopupCardPresenter presenter, ECommerceMessage eCommerceMessage, PopCardInfo popCardInfo, VoucherItem voucherItem, int n, boolean bl, boolean bl2, String string2, Map<String, String> map, Function1<? super String, Unit> function1, Consumer4<? super PopProductResp, ? super Boolean, ? super Boolean, ? super ECommerceMessage, ? super Boolean, Unit> consumer4, Function1<? super Boolean, Unit> function12, Function0<Boolean> function0) {
        super(1);
        this.popCardRequester = popCardRequester;
        this.presenter = presenter;
        this.message = eCommerceMessage;
        this.popCardInfo = popCardInfo;
        this.voucherItem = voucherItem;
        this.index = n;
        this.isReplay = bl;
        this.isPreview = bl2;
        this.sessionId = string2;
        this.extras = map;
        this.onError = (Function1<String, Unit>) function1;
        this.onSuccess = (Consumer4<PopProductResp, Boolean, Boolean, ECommerceMessage, Boolean, Unit>) consumer4;
        this.onDismiss = (Function1<Boolean, Unit>) function12;
        this.isCancelled = function0;
    }
}
