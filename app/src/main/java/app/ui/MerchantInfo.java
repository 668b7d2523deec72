/*
 * Immutable holder of a merchant id and a merchant user id; the constructor does not check either
 * for null.
 */
package app.ui;

public final class MerchantInfo {
    public final String merchantId;

    public final String merchantUserId;

    public MerchantInfo(String merchantId, String merchantUserId) {
        this.merchantId = merchantId;
        this.merchantUserId = merchantUserId;
    }
}
