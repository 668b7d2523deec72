/*
 * Two feature flags are read once, at class initialization, from the primary settings provider;
 * each is true when the returned integer is nonzero.
 */
package app.ui;

public final class ReadReceiptExpandConfig {

    public static final boolean EXPAND_READ_RECEIPT_ENABLED;
    public static final boolean EXPAND_READ_RECEIPT_GROUP_ENABLED;

    static {
        EXPAND_READ_RECEIPT_ENABLED = SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "im_expand_read_receipt_to_group_chat", true) != 0;
        EXPAND_READ_RECEIPT_GROUP_ENABLED = SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "im_expand_read_receipt_to_group_chat", true) != 0;
    }
}
