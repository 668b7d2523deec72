/*
 * Immutable record of a merchant id, an account name and an account token. The constructor fixes
 * timestamp at 0 and note at an empty string, and nothing can change them later.
 */
package app.ui;

public final class MerchantAccount {

    public static final int defaultValue = 0;

    public final String merchantId;

    public final long timestamp;

    public final String note;

    public final String accountName;

    public final String accountToken;

    public MerchantAccount(String merchantId, String accountName, String accountToken) {
        super();
        this.merchantId = merchantId;
        this.accountName = accountName;
        this.accountToken = accountToken;
        this.timestamp = 0;
        this.note = "";
    }

}
