/*
 * Maps the result of a pay call. It holds outcome fields (result code, error code, message and
 * content, retryable), follow-up data such as cashier or redirect requests, channel SDK data,
 * merchant advice, pin-free and RFI collection info, and order details. Nested objects stay null
 * when their key is missing, so callers must null-check them. Strings and lists start empty. Codes
 * and amounts are strings here, unlike the int codes in GetInstallmentInfoResp.
 */
package alrelin.api.wallet;

import com.google.gson.annotations.SerializedName;


import java.util.ArrayList;
import java.util.List;

public final class PayResponse {
    /**
     * CashierRedirectInfo has the same request fields as redirectDetails plus H5 and deeplink
     * targets. This class does not choose between them.
     */
    @SerializedName("cashier_redirect_info")
    public CashierRedirectInfo cashierRedirectInfo;
    @SerializedName("channel_sdk_info")
    public ChannelSdkInfo channelSdkInfo;
    @SerializedName("merchant_operation_advice")
    public MerchantOperationAdvice merchantOperationAdvice;
    @SerializedName("order_customized_info")
    public OrderCustomizedInfo orderCustomizedInfo;
    @SerializedName("payment_method_info")
    public PayResultPaymentMethod paymentMethodInfo;
    @SerializedName("pin_free_info")
    public PinFreeInfo pinFreeInfo;
    @SerializedName("redirect_details")
    public RedirectDetails redirectDetails;
    /**
     * A missing key reads as false.
     */
    @SerializedName("retryable")
    public boolean retryable;
    @SerializedName("rfi_collect_info")
    public RFICollectInfo rfiCollectInfo;
    /**
     * These codes are strings, so a missing key shows up as an empty string, not as null.
     */
    @SerializedName("error_code")
    public String errorCode = "";
    @SerializedName("error_message")
    public String errorMessage = "";
    @SerializedName("result_code")
    public String resultCode = "";
    @SerializedName("payment_reference")
    public String paymentReference = "";
    @SerializedName("present_to_shopper_details")
    public String presentToShopperDetails = "";
    @SerializedName("payment_method_details")
    public String paymentMethodDetails = "";
    @SerializedName("payment_method_token")
    public String paymentMethodToken = "";
    /**
     * Both expiration fields are raw strings, and this class enforces no format.
     */
    @SerializedName("expiration_time")
    public String expirationTime = "";
    @SerializedName("pay_expiration_time")
    public String payExpirationTime = "";
    @SerializedName("nonce")
    public String nonce = "";
    /**
     * Holds one OrderDetail per sub-order, and is empty when the key is missing.
     */
    @SerializedName("sub_order_details")
    public List<OrderDetail> subOrderDetails = new ArrayList<>();
    @SerializedName("pay_id")
    public String payId = "";
    @SerializedName("upload_return_url")
    public String uploadReturnUrl = "";
    @SerializedName("order_status")
    public String orderStatus = "";
    @SerializedName("merchant_id")
    public String merchantId = "";
    @SerializedName("sub_merchant_id")
    public String subMerchantId = "";
    @SerializedName("merchant_user_id")
    public String merchantUserId = "";
    /**
     * Amount and currency are separate strings; nothing here parses the amount or checks the
     * currency.
     */
    @SerializedName("amount")
    public String amount = "";
    @SerializedName("currency")
    public String currency = "";
    @SerializedName("error_content")
    public String errorContent = "";
    @SerializedName("cashier_action")
    public String cashierAction = "";
    @SerializedName("success_time")
    public String successTime = "";
    @SerializedName("total_marketing_amount")
    public String totalMarketingAmount = "";
    @SerializedName("pipo_error_action")
    public String pipoErrorAction = "";
}
