/*
 * Holds one shared database-encryption config for the IM SDK, created once at class load from
 * fixed constructor arguments.
 */
package app.ui;

import com.bytedance.im.core.client.configs.IMSDKDbEncryptionConfig;

public final class DbEncryptionConfigHolder {
    public static final IMSDKDbEncryptionConfig config = new IMSDKDbEncryptionConfig(
            false, false, 10, false, false, 5
    );
}
