/*
 * Mutable holder for one payment flow's data; apart from the context, every field is filled by
 * direct assignment after construction.
 */
package app.ui;

import android.content.Context;

import com.google.gson.n;
import com.ss.android.ugc.aweme.ecommerce.base.oneclickpay.OneClickPayContext;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.NewPayInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodsData;

import java.util.HashMap;
import java.util.List;

public final class PaymentState {
    /**
     * The only field set by the constructor and the only final one; every other field starts as
     * null, false or 0 until assigned.
     */
    public final Context appContext;
    public BindResultListener assetHelper;
    public String bizType;
    public String cashierUrl;
    public PayCallback paymentConfig;
    public n extraParams;
    public String merchantId;
    public PaymentMethodsData methodsData;
    public NewPayInfo newPayInfo;
    public HashMap<String, Object> paramMap;
    public String payUrl;
    public PaymentInfo paymentInfo;
    public String requestId;
    public String responseData;
    public List<String> traceTags;
    /**
     * Boxed, so besides true and false it stays null until set.
     */
    public Boolean isSecondPay;
    public boolean isLoading;
    public boolean isRetry;
    public boolean isFromCache;
    public OneClickPayContext oneClickContext;
    public String sceneId;
    public String sourceScene;
    public String tag;
    public long startTimeMillis;

    public PaymentState(Context context) {
        this.appContext = context;
    }
}
