/*
 * Holds one IMCompletenessConfiguration built once at class load from fixed arguments, so every
 * reader of config shares the same instance.
 */
package app.ui;

import com.bytedance.im.core.client.configs.IMCompletenessConfiguration;

public final class CompletenessConfigHolder {
    public static final CompletenessConfigHolder INSTANCE = new CompletenessConfigHolder();
    public static final IMCompletenessConfiguration config = new IMCompletenessConfiguration(
            false, 86400, false, true, 20, false, 86400,
            false
    );
}
