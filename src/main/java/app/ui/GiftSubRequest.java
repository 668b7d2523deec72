/*
 * Wraps a GiftSubInfo, a string map and a ContractResultHandler into a payment context tagged
 * "gift_sub", built around a weak reference that the caller supplies.
 */
package app.ui;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class GiftSubRequest extends PaymentContext {
    public final ContractCallback handler;
    public final GiftSubInfo state;
    public String paymentsdk2;
    public final HashMap<String, String> sendId;
    public String submenucounts;

    public GiftSubRequest() {
        super(null, null, null);
        throw null;
    }

    public GiftSubRequest(WeakReference weakReference, GiftSubInfo giftSubInfo, HashMap hashMap, ContractResultHandler contractResultHandler) {
        super(weakReference, "gift_sub", null);
        this.state = giftSubInfo;
        this.sendId = hashMap;
        this.handler = contractResultHandler;
        // Both string fields start as empty strings rather than null.
        this.paymentsdk2 = "";
        this.submenucounts = "";
    }

    /**
     * isFromLive returns false for every request of this type.
     */
    @Override
    public final boolean isFromLive() {
        return false;
    }
}
