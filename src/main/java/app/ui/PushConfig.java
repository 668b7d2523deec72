/*
 * Bundles a push session's SDK setting and session config with its own new FeatureRegistry3, which
 * FrameProcessor queries for services. Camera info stays null until it is assigned.
 */
package app.ui;

import com.ss.ttlivestreamer.livestreamv2.sdkparams.LiveSdkSetting;

public final class PushConfig {

    public final LiveSdkSetting sdkSetting;
    public final LiveSessionConfig sessionConfig;

    public final FeatureRegistry3 featureRegistry;
    public CameraInfo2 cameraInfo;

    public PushConfig(LiveSdkSetting setting, LiveSessionConfig config) {
        this.sdkSetting = setting;
        this.sessionConfig = config;
        this.featureRegistry = new FeatureRegistry3();
    }
}
