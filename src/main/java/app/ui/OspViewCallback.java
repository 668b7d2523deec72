/*
 * A callback contract for an order-submit view. It has lifecycle hooks for create, resume, pause
 * and destroy, plus notifications for loaded bill data, bill data with payment, payment updates,
 * order creation, change-info requests, incoming JSON events, refresh requests and view-state
 * changes.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoRequest;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ChangeInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.CreateOrderRequest;

import org.json.JSONObject;

public interface OspViewCallback {
    void onBillInfoLoaded(BillInfoData billInfoData);

    /**
     * Delivers bill data and payment together, while onBillInfoLoaded delivers bill data alone.
     */
    void onBillInfoWithPayment(BillInfoData billInfoData, PaymentInfo paymentInfo);

    void onCreate();

    void onCreateOrder(CreateOrderRequest createOrderRequest);

    void onDestroy();

    void onEventReceived(JSONObject jSONObject);

    void onChangeInfoRequired(ChangeInfo changeInfo, BillInfoRequest billInfoRequest);

    void onPause();

    /**
     * The payment comes first here, the reverse of the argument order in onBillInfoWithPayment.
     */
    void onPaymentInfoUpdated(PaymentInfo paymentInfo, BillInfoData billInfoData, boolean z);

    void onRefreshRequested();

    void onResume();

    void onViewStateChanged(FinishOspInfo finishOspInfo);
}
