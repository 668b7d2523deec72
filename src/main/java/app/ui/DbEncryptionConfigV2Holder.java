/*
 * Holds a single static instance of the second-version database-encryption config, built once at
 * class load from fixed constructor arguments.
 */
package app.ui;

import com.bytedance.im.core.client.configs.IMSDKDbEncryptionConfigV2;

public final class DbEncryptionConfigV2Holder {
    public static final IMSDKDbEncryptionConfigV2 config = new IMSDKDbEncryptionConfigV2(
            false, false, 5, false, false, 5, 0L, 0L, 10000L, 300000L, false, 0
    );
}
