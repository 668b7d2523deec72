package alrelin.api.wallet;

import com.google.gson.annotations.SerializedName;


import java.util.ArrayList;
import java.util.List;

public final class PaymentMethod {
    @SerializedName("cvv_is_collected")
    public boolean cvvIsCollected;
    @SerializedName("is_cci")
    public boolean isCci;
    /**
     * paymentMethodInfoV2 has no initializer, so unlike the lists it is null until assigned.
     */
    @SerializedName("payment_method_info_v2")
    public PaymentMethodInfoV2 paymentMethodInfoV2;
    /**
     * tenure is an int here but a long in GetInstallmentInfoResp, so narrowing a long value into
     * it can overflow.
     */
    @SerializedName("tenure")
    public int tenure;
    @SerializedName("payment_method_id")
    public String paymentMethodId = "";
    @SerializedName("payment_method_token")
    public String paymentMethodToken = "";
    @SerializedName("payment_elements")
    public List<PaymentElement> paymentElements = new ArrayList<>();
    @SerializedName("method_type")
    public String methodType = "";
    @SerializedName("payment_method")
    public String paymentMethod = "";
    @SerializedName("integration_type")
    public String integrationType = "";
    @SerializedName("type")
    public String type = "";
    @SerializedName("agreement_type")
    public String agreementType = "";
    @SerializedName("agreement_id")
    public String agreementId = "";
    @SerializedName("user_type")
    public String userType = "";
    /**
     * mandateInfo and paymentChannelCompositions start as empty lists, so a fresh instance can be
     * iterated without a null check.
     */
    @SerializedName("mandate_info")
    public List<MandateData> mandateInfo = new ArrayList<>();
    @SerializedName("method_id")
    public String methodId = "";
    @SerializedName("trade_type")
    public String tradeType = "";
    @SerializedName("installment_plan_id")
    public String installmentPlanId = "";
    @SerializedName("pipo_bank_code")
    public String pipoBankCode = "";
    @SerializedName("model")
    public String model = "";
    @SerializedName("installment_option_id")
    public String installmentOptionId = "";
    @SerializedName("payment_channel_compositions")
    public List<PaymentChannelComposition> paymentChannelCompositions = new ArrayList<>();
}
