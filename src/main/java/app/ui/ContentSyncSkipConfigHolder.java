/*
 * Holds one shared default L8ContentSyncLocalSkipConfig, built once at class initialization with
 * fixed arguments.
 */
package app.ui;

import com.ss.android.ugc.aweme.lemon.profile.L8ContentSyncLocalSkipConfig;

public final class ContentSyncSkipConfigHolder {
    public static final L8ContentSyncLocalSkipConfig defaultConfig = new L8ContentSyncLocalSkipConfig(
            Boolean.FALSE, null, 0, 0.0F, null, Boolean.FALSE, 0, 0
    );
}
