/*
 * Carries the options used to initialise a GL renderer: a frame size fixed at construction, plus
 * public flags and tuning values that callers such as RenderInitSettingFactory set afterwards.
 * toString writes most of them into one line for logging.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class GLRenderInitSetting {
    public final int frameWidth;
    public final int frameHeight;
    public boolean enablePreSetFixedSize;
    public boolean enableFixedSizeOpt;
    public boolean ignoreSetFixedSizeWhenSimilarWHRate;
    public boolean enableNativeRender;
    public boolean enableRenderLog;
    public ServiceManager serviceManager;
    public boolean enableNativeRenderRoundCornerFix;
    public boolean isSelfSideRender;
    public boolean enableTtlhMonitor;
    public boolean enableAbnormalFrameCheck;
    public boolean enableNewBufferPool;
    public boolean enableGlFinish;
    public boolean enableRenderQueueOpt;
    /**
     * The default of 600 stays unless the fixed-size-opt branch of RenderInitSettingFactory copies
     * the builder's value.
     */
    public long rectifyDelayTime = 600;
    public boolean enableRenderTaskOpt = true;
    /**
     * Stays at -1.0f unless an enabled rectify ratio config is present, since that is the only
     * case in which the factory overwrites it.
     */
    public float rectifyRatio = -1.0f;

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("GLRenderInitSetting{enablePreSetFixedSize=");
        builder.append(this.enablePreSetFixedSize);
        builder.append(", frameWidth=");
        builder.append(this.frameWidth);
        builder.append(", frameHeight=");
        builder.append(this.frameHeight);
        builder.append(", enableFixedSizeOpt=");
        builder.append(this.enableFixedSizeOpt);
        builder.append(", rectifyDelayTime=");
        builder.append(this.rectifyDelayTime);
        builder.append(", ignoreSetFixedSizeWhenSimilarWHRate=");
        builder.append(this.ignoreSetFixedSizeWhenSimilarWHRate);
        builder.append(", enableNativeRender=");
        builder.append(this.enableNativeRender);
        builder.append(", enableRenderLog=");
        builder.append(this.enableRenderLog);
        // enableRoundedCorner and enableReportRenderFailed are printed as the constants false and
        // true rather than read from fields. enableTtlhMonitor, enableAbnormalFrameCheck and
        // rectifyRatio are not printed at all.
        builder.append(", enableRoundedCorner=");
        builder.append(false);
        builder.append(", enableReportRenderFailed=");
        builder.append(true);
        builder.append(", enableRenderTaskOpt=");
        builder.append(this.enableRenderTaskOpt);
        builder.append(", serviceManager=");
        builder.append(this.serviceManager);
        builder.append(", enableNativeRenderRoundCornerFix=");
        builder.append(this.enableNativeRenderRoundCornerFix);
        builder.append(", isSelfSideRender=");
        builder.append(this.isSelfSideRender);
        builder.append(", enableNewBufferPool=");
        builder.append(this.enableNewBufferPool);
        builder.append(", enableGlFinish=");
        builder.append(this.enableGlFinish);
        builder.append(", enableRenderQueueOpt=");
        builder.append(this.enableRenderQueueOpt);
        builder.append('}');
        return StringBuilderUtils.build(builder);
    }

    /**
     * Only the frame size is set here; the factory passes 0, 0 when no fixed size applies.
     */
    public GLRenderInitSetting(int frameWidth, int frameHeight) {
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
    }
}
