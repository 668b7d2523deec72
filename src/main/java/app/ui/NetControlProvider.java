/*
 * Pairs a business scene with its dispatch config; NetControlApplier skips a null config.
 */
package app.ui;

import com.ss.android.ugc.aweme.net.control.DispatchConfig;

public interface NetControlProvider {
    DispatchConfig getConfig();

    BizType getScene();
}
