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
     * Bits of mask replace arguments with defaults: 1 skuIds, 2 orderId, 4 enabled, 16 channel, 256
     * paymentInfo, 512 typeCode, 1024 extraInfo. For example, mask = 3 nulls skuIds and orderId.
     */
    public PaymentSubmitRequest(List skuIds, String orderId, boolean enabled, String channel, PaymentInfo paymentInfo, Integer typeCode, String extraInfo, int mask) {
        skuIds = (mask & 1) != 0 ? null : skuIds;
        orderId = (mask & 2) != 0 ? null : orderId;
        enabled = (mask & 4) != 0 ? false : enabled;
        channel = (mask & 16) != 0 ? null : channel;
        paymentInfo = (mask & 256) != 0 ? null : paymentInfo;
        typeCode = (mask & 512) != 0 ? null : typeCode;
        extraInfo = (mask & 1024) != 0 ? null : extraInfo;
        this.skuIds = skuIds;
        this.orderId = orderId;
        this.enabled = enabled;
        this.channel = channel;
        // These fields always start at null, false or 0, whatever mask is.
        this.flag = null;
        this.lastState = null;
        this.timestamp = 0L;
        this.paymentInfo = paymentInfo;
        this.typeCode = typeCode;
        this.extraInfo = extraInfo;
        this.hasBill = false;
        this.errorMessage = null;
    }
}
