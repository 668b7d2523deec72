/*
 * Captures the boolean for mediabox_sdk_init_keep_inject_config from getBooleanValue once, kept in
 * a static final field for the class's life.
 */
package app.ui;

public final class MediaboxSdkInitKeepInjectConfig {
    public static final boolean mediaboxSdkInitKeepInjectConfig;

    static {
        mediaboxSdkInitKeepInjectConfig =
                ExperimentManager
                        .getInstance()
                        .getBooleanValue(31744, "mediabox_sdk_init_keep_inject_config", true, false);
    }
}
