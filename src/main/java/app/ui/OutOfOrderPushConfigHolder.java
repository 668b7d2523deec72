/*
 * Constant IMSDKOutOfOrderPushConfig built from fixed false and zero arguments, without consulting
 * settings.
 */
package app.ui;

import com.bytedance.im.core.client.configs.IMSDKOutOfOrderPushConfig;

public final class OutOfOrderPushConfigHolder {

    public static final IMSDKOutOfOrderPushConfig config = new IMSDKOutOfOrderPushConfig(false, 0L, 0, false, false);
}
