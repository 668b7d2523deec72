/*
 * Mutable builder for LinkMicRtcInteractStreamConfig2: callers set the ten public fields,
 * including the nested MixStreamConfig and LinkMicMediaParam messages, and build checks them and
 * creates the immutable message.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkMicRtcInteractStreamConfigBuilder extends Message.Builder<LinkMicRtcInteractStreamConfig2, LinkMicRtcInteractStreamConfigBuilder> {
    public String appChannelType;
    public Boolean enableSubscriptOptimization;
    public Boolean forceGlobalApiServer;
    public String linkMicLayoutConfig;
    public LinkMicMediaParam mediaParam;
    public MixStreamConfig mixStreamConfig;
    public String projectKey;
    public RenderMode4 renderViewMode;
    public String rtcExtInfo;
    public String strUid;

    public LinkMicRtcInteractStreamConfig2 build() {
        String str = this.appChannelType;
        // All ten fields are required, including both nested messages and both Boolean switches.
        // If any is null, missingFields gets value and name pairs in tag order, and the throw null
        // after it raises a NullPointerException if that call returns.
        if (str == null || this.projectKey == null || this.forceGlobalApiServer == null || this.strUid == null || this.rtcExtInfo == null || this.mixStreamConfig == null || this.mediaParam == null || this.renderViewMode == null || this.enableSubscriptOptimization == null || this.linkMicLayoutConfig == null) {
            ListUtils15.missingFields(str, "app_channel_type", this.projectKey, "project_key", this.forceGlobalApiServer, "force_global_api_server", this.strUid, "str_uid", this.rtcExtInfo, "rtc_ext_info", this.mixStreamConfig, "mix_stream_config", this.mediaParam, "media_param", this.renderViewMode, "render_view_mode", this.enableSubscriptOptimization, "enable_subscript_optimization", this.linkMicLayoutConfig, "link_mic_layout_config");
            throw null;
        }
        // Values go to the constructor in tag order, not the alphabetical order of the fields
        // above, and the unknown fields gathered on this builder are attached.
        return new LinkMicRtcInteractStreamConfig2(this.appChannelType, this.projectKey, this.forceGlobalApiServer, this.strUid, this.rtcExtInfo, this.mixStreamConfig, this.mediaParam, this.renderViewMode, this.enableSubscriptOptimization, this.linkMicLayoutConfig, buildUnknownFields());
    }
}
