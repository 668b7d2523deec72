/*
 * Holds the fields of an insurance entry as a Wire message. Every field has a boxed or object
 * type, so null marks a field that was never set, and serialization goes through the shared
 * ADAPTER instance.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class InsuranceInfo2 extends Message<InsuranceInfo2, MessageBuilder31> {
    public static final ProtoAdapter<InsuranceInfo2> ADAPTER = new InsuranceInfoAdapter();
    public String abnormal_description;
    public String bill_pre_split_sku_sale_price;
    public String currency;
    public String description;
    public String insurance_partner_id;
    public String insurance_partner_name;
    public String insurance_pay_type;
    public PriceInfo3 insurance_premium;
    public PriceInfo3 insurance_premium_before_promotion;
    public PriceInfo3 insurance_premium_payment;
    public String insurance_price;
    public Long insurance_product_id;
    public String insurance_product_name;
    public String insurance_product_name_en;
    public String insurance_product_name_locale;
    public String insurance_protection_code;
    public String insurance_protection_type;
    public Integer insurance_selected;
    public Integer insurance_status;
    public String insurance_type;
    public String introduce_url;
    public Integer priority;
    public String promotion_id;
    public Integer protection_priority;
    public InsuranceToast toast;

    /**
     * Starts with no unknown-field bytes (ByteString.EMPTY), and every field stays null until it
     * is assigned.
     */
    public InsuranceInfo2() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public MessageBuilder31 newBuilder() {
        return null;
    }
}
