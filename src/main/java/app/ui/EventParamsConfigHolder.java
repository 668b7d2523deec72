/*
 * Holds one shared EventParamsConfig, built with four null arguments during class initialization.
 */
package app.ui;

import com.ss.android.ugc.aweme.localservice.passthrough.rules.EventParamsConfig;

public final class EventParamsConfigHolder {

    public static final EventParamsConfig CONFIG;

    static {
        new EventParamsConfigHolder();
        CONFIG = new EventParamsConfig(null, null, null, null);
    }
}
