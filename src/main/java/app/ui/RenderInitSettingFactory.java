/*
 * Builds a GLRenderInitSetting from a stream builder's live config and A/B settings. It first
 * picks the frame size: the builder's size when pushing is enabled or the model is supported and a
 * fixed-size option is on, otherwise 0 by 0. It then copies render flags, monitoring switches, and
 * the buffer pool and GL finish choices onto the setting.
 */
package app.ui;

public final class RenderInitSettingFactory {
    public static GLRenderInitSetting createInitSetting(LiveStreamBuilder2 builder,
            boolean modelSupported, ServiceContainer4 serviceManager, boolean selfRender) {
        GLRenderInitSetting setting;
        if (builder.liveConfig.mPushBase.isPushEnabled() || modelSupported) {
            // enableFixedSizeOpt takes precedence over enablePreSetFixedSize. Only this branch
            // copies the rectify delay and the similar-ratio flag, so in every other branch
            // rectifyDelayTime stays 600.
            if (builder.enableFixedSizeOpt) {
                setting = new GLRenderInitSetting(builder.getFrameWidth(0), builder.getFrameHeight(0));
                setting.enableFixedSizeOpt = builder.enableFixedSizeOpt;
                setting.rectifyDelayTime = builder.rectifyDelayTime;
                setting.ignoreSetFixedSizeWhenSimilarWHRate = builder.ignoreSetFixedSizeWhenSimilarWHRate;
            } else if (builder.stateHolder.enablePreSetFixedSize) {
                setting = new GLRenderInitSetting(builder.getFrameWidth(0), builder.getFrameHeight(0));
                setting.enablePreSetFixedSize = builder.stateHolder.enablePreSetFixedSize;
            } else {
                setting = new GLRenderInitSetting(0, 0);
            }
        } else {
            setting = new GLRenderInitSetting(0, 0);
        }
        setting.enableNativeRenderRoundCornerFix = builder.liveConfig.isRoundCornerFixEnabled();
        setting.serviceManager = serviceManager;
        setting.enableRenderLog = builder.liveConfig.ttlhABSettingsConfigs.isRenderLogEnabled();
        setting.isSelfSideRender = selfRender;
        setting.enableRenderTaskOpt = builder.liveConfig.ttlhABSettingsConfigs.isRenderTaskOptEnabled();
        // The builder's forceTtlhMonitor turns monitoring on even when the A/B setting is off.
        setting.enableTtlhMonitor = builder.liveConfig.ttlhABSettingsConfigs.isTtlhMonitorEnabled() || builder.forceTtlhMonitor;
        setting.enableAbnormalFrameCheck = builder.liveConfig.ttlhABSettingsConfigs.isAbnormalFrameCheckEnabled();
        if (builder.liveConfig.ttlhABSettingsConfigs.getRectifyRatioConfig() != null && builder.liveConfig.ttlhABSettingsConfigs.getRectifyRatioConfig().enable) {
            setting.rectifyRatio = builder.liveConfig.ttlhABSettingsConfigs.getRectifyRatioConfig().ratio;
        }
        boolean glFinishEnabled = false;
        // Same condition as ExtraEffectNode.shouldKeepFrame.
        setting.enableNewBufferPool = builder.liveConfig.isNewBufferPoolAllowed() && !builder.liveConfig.ttlhABSettingsConfigs.getFramePoolSettings().getVideoFramePoolConfig().getEnable() && builder.liveConfig.mPushBase.isVideoPushEnabled() && builder.liveConfig.mPushBase.isAudioPushEnabled();
        // When the render is not self-side, GL finish and render queue optimisation stay false.
        if (selfRender) {
            if (builder.liveConfig.isGlFinishEnabled()) {
                glFinishEnabled = true;
            }
            setting.enableGlFinish = glFinishEnabled;
            setting.enableRenderQueueOpt = builder.liveConfig.isRenderQueueOptEnabled();
        }
        return setting;
    }
}
