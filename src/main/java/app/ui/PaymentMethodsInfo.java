/*
 * Holds one payment message whose fields are public and set directly: lists of PaymentMethod2
 * entries, several Price3 amounts, single recommended or credit methods, text titles and photo
 * data. ADAPTER, a PaymentInfoAdapter, is passed to the Message base with empty unknown-field
 * bytes, and every non-list field starts null.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

@SuppressWarnings("ALL")
public final class PaymentMethodsInfo extends Message<PaymentMethodsInfo, MessageBuilder30> {
    /**
     * Being static final, ADAPTER is created when the class initialises, before any constructor
     * runs, so the constructor can hand it to super.
     */
    public static final ProtoAdapter<PaymentMethodsInfo> ADAPTER = new PaymentInfoAdapter();
    /**
     * The five list fields are assigned with ListUtils15.newMutableList() at construction instead
     * of being left unset.
     */
    public List<PaymentMethod2> payment_methods = ListUtils15.newMutableList();
    public Price3 remained_amount;
    public Price3 credit_balance_amount;
    public Price3 time_limited_balance_amount;
    public Price3 non_time_limited_balance_amount;

    public Price3 credit_freeze_amount;
    public Price3 recent_will_expire_balance_amount;
    public PaymentMethod2 credit_payment_method;
    public Price3 credit_payment_amount;
    public String credit_payment_type;

    public List<PaymentMethod2> stored_methods = ListUtils15.newMutableList();
    public PaymentHintBanner popup_info;
    public String methods_text;

    public PaymentMethod2 recommend_payment_method;
    public PhotoList methods_photos;

    public String first_payment_method_amount_title;
    public String second_payment_method_amount_title;
    public List<PaymentMethod2> recommend_payment_methods = ListUtils15.newMutableList();
    public Integer recommend_method_show_count;

    public List<PhotoInfo> method_photos_with_pm_code = ListUtils15.newMutableList();

    @Override
    public Message.Builder newBuilder() {
        createBuilder();
        return null;
    }

    public PaymentMethodsInfo() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public MessageBuilder30 createBuilder() {
        return null;
    }
}
