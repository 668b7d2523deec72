package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo;

import java.util.List;

public final class PaymentSubmitRequest {
    public List<String> skuIds;
    public String orderId;
    public boolean enabled;
    public String channel;
    public Boolean flag;
    public String lastState;
    public long timestamp;
    public PaymentInfo paymentInfo;
    public Integer typeCode;
    public String extraInfo;
    public boolean hasBill;
    public String errorMessage;

    /**
     * Bits of mask replace arguments with defaults: 1 list, 2 str, 4 z, 16 str2, 256 paymentInfo, 512
     * num, 1024 str3. For example, mask = 3 nulls skuIds and orderId.
     */
    public PaymentSubmitRequest(List list, String str, boolean z, String str2, PaymentInfo paymentInfo, Integer num, String str3, int mask) {
        list = (mask & 1) != 0 ? null : list;
        str = (mask & 2) != 0 ? null : str;
        z = (mask & 4) != 0 ? false : z;
        str2 = (mask & 16) != 0 ? null : str2;
        paymentInfo = (mask & 256) != 0 ? null : paymentInfo;
        num = (mask & 512) != 0 ? null : num;
        str3 = (mask & 1024) != 0 ? null : str3;
        this.skuIds = list;
        this.orderId = str;
        this.enabled = z;
        this.channel = str2;
        // These fields always start at null, false or 0, whatever mask is.
        this.flag = null;
        this.lastState = null;
        this.timestamp = 0L;
        this.paymentInfo = paymentInfo;
        this.typeCode = num;
        this.extraInfo = str3;
        this.hasBill = false;
        this.errorMessage = null;
    }
}
