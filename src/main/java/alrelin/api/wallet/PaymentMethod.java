package alrelin.api.wallet;

import serialization.JsonName;

import java.util.ArrayList;
import java.util.List;

public final class PaymentMethod {
    @JsonName("cvv_is_collected")
    public boolean cvvIsCollected;
    @JsonName("is_cci")
    public boolean isCci;
    /**
     * paymentMethodInfoV2 has no initializer, so unlike the lists it is null until assigned.
     */
    @JsonName("payment_method_info_v2")
    public PaymentMethodInfoV2 paymentMethodInfoV2;
    /**
     * tenure is an int here but a long in GetInstallmentInfoResp, so narrowing a long value into
     * it can overflow.
     */
    @JsonName("tenure")
    public int tenure;
    @JsonName("payment_method_id")
    public String paymentMethodId = "";
    @JsonName("payment_method_token")
    public String paymentMethodToken = "";
    @JsonName("payment_elements")
    public List<PaymentElement> paymentElements = new ArrayList<>();
    @JsonName("method_type")
    public String methodType = "";
    @JsonName("payment_method")
    public String paymentMethod = "";
    @JsonName("integration_type")
    public String integrationType = "";
    @JsonName("type")
    public String type = "";
    @JsonName("agreement_type")
    public String agreementType = "";
    @JsonName("agreement_id")
    public String agreementId = "";
    @JsonName("user_type")
    public String userType = "";
    /**
     * mandateInfo and paymentChannelCompositions start as empty lists, so a fresh instance can be
     * iterated without a null check.
     */
    @JsonName("mandate_info")
    public List<MandateData> mandateInfo = new ArrayList<>();
    @JsonName("method_id")
    public String methodId = "";
    @JsonName("trade_type")
    public String tradeType = "";
    @JsonName("installment_plan_id")
    public String installmentPlanId = "";
    @JsonName("pipo_bank_code")
    public String pipoBankCode = "";
    @JsonName("model")
    public String model = "";
    @JsonName("installment_option_id")
    public String installmentOptionId = "";
    @JsonName("payment_channel_compositions")
    public List<PaymentChannelComposition> paymentChannelCompositions = new ArrayList<>();
}
