/*
 * Holds the boolean setting imsdk_enable_encryption_roll_back, read once in the field initializer.
 */
package app.ui;

public final class ImsdkEncryptionRollbackFlag {
    public static final boolean enabled = SettingsManager2.getPrimaryProvider().getBoolean(31744, "imsdk_enable_encryption_roll_back", true, false);
}
