/*
 * Holds one shared fallback IMSDKReceiveMsgPerfConfig, built once when the class loads and used
 * when settings provide none.
 */
package app.ui;

import com.bytedance.im.core.client.configs.IMSDKReceiveMsgPerfConfig;

public final class DefaultReceiveMsgPerfConfigHolder {
    public static final IMSDKReceiveMsgPerfConfig defaultConfig;

    static {
        defaultConfig = new IMSDKReceiveMsgPerfConfig(false, null, null, 0L, 0L, 0L, 0, 0L, 0L, null, 0.0f, 2047, null);
    }
}
