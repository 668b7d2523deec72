/*
 * Holds one shared PollOrderRetryConfig, built once with a null argument.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.core.ab.PollOrderRetryConfig;

public final class PollOrderRetryConfigHolder {
    public static final PollOrderRetryConfig instance = new PollOrderRetryConfig(null);
}
