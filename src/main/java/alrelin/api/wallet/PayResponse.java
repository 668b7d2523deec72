package alrelin.api.wallet;

import serialization.JsonName;

import java.util.ArrayList;
import java.util.List;

/**
 * The eight nested objects have no initializer and stay null until set, so check them before
 * reading their fields.
 */
public final class PayResponse {
    @JsonName("cashier_redirect_info")
    public CashierRedirectInfo cashierRedirectInfo;
    @JsonName("channel_sdk_info")
    public ChannelSdkInfo channelSdkInfo;
    @JsonName("merchant_operation_advice")
    public MerchantOperationAdvice merchantOperationAdvice;
    @JsonName("order_customized_info")
    public OrderCustomizedInfo orderCustomizedInfo;
    @JsonName("payment_method_info")
    public PayResultPaymentMethod paymentMethodInfo;
    @JsonName("pin_free_info")
    public PinFreeInfo pinFreeInfo;
    @JsonName("redirect_details")
    public RedirectDetails redirectDetails;
    /**
     * retryable starts false, which reads the same as an explicit false.
     */
    @JsonName("retryable")
    public boolean retryable;
    @JsonName("rfi_collect_info")
    public RFICollectInfo rfiCollectInfo;
    /**
     * errorCode and resultCode are strings here, unlike the int codes in GetInstallmentInfoResp.
     */
    @JsonName("error_code")
    public String errorCode = "";
    @JsonName("error_message")
    public String errorMessage = "";
    @JsonName("result_code")
    public String resultCode = "";
    @JsonName("payment_reference")
    public String paymentReference = "";
    @JsonName("present_to_shopper_details")
    public String presentToShopperDetails = "";
    @JsonName("payment_method_details")
    public String paymentMethodDetails = "";
    @JsonName("payment_method_token")
    public String paymentMethodToken = "";
    /**
     * Both expiration times are strings, and this class fixes no format for them.
     */
    @JsonName("expiration_time")
    public String expirationTime = "";
    @JsonName("pay_expiration_time")
    public String payExpirationTime = "";
    @JsonName("nonce")
    public String nonce = "";
    @JsonName("sub_order_details")
    public List<OrderDetail> subOrderDetails = new ArrayList<>();
    @JsonName("pay_id")
    public String payId = "";
    @JsonName("upload_return_url")
    public String uploadReturnUrl = "";
    @JsonName("order_status")
    public String orderStatus = "";
    @JsonName("merchant_id")
    public String merchantId = "";
    @JsonName("sub_merchant_id")
    public String subMerchantId = "";
    @JsonName("merchant_user_id")
    public String merchantUserId = "";
    /**
     * amount and totalMarketingAmount are strings, so parse them, together with currency, before
     * any arithmetic.
     */
    @JsonName("amount")
    public String amount = "";
    @JsonName("currency")
    public String currency = "";
    @JsonName("error_content")
    public String errorContent = "";
    @JsonName("cashier_action")
    public String cashierAction = "";
    @JsonName("success_time")
    public String successTime = "";
    @JsonName("total_marketing_amount")
    public String totalMarketingAmount = "";
    @JsonName("pipo_error_action")
    public String pipoErrorAction = "";
}
