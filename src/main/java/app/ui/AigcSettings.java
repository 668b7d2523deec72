/*
 * Read-only view of AIGC settings: a tag set, a mode, a version, retry, timeout and count limits,
 * an endpoint, a name and several on/off switches.
 */
package app.ui;

import java.util.HashSet;

public interface AigcSettings {
    HashSet<String> getTags();

    boolean isDebugMode();

    AigcMode getMode();

    int getVersion();

    int getRetryCount();

    boolean isFeatureOn();

    String getEndpoint();

    int getTimeoutSeconds();

    int getMaxCount();

    String getName();

    boolean isVisible();

    boolean isEnabled();

    boolean isShowHint();

    boolean isCompact();

    boolean isAutoSave();

    boolean isExperimental();
}
