/*
 * Immutable Wire protobuf message bundling the settings for an RTC interaction stream, all of them
 * required. It holds channel type, project key, user id, extra info and layout config strings, two
 * boolean switches, a render mode, and nested MixStreamConfig and LinkMicMediaParam messages.
 * Fields are declared alphabetically, but the constructors, equals, hashCode, newBuilder and
 * toString all follow tag order 1 to 10. LinkMicRtcInteractStreamConfigBuilder produces instances
 * and newBuilder copies them back into one. Nested messages are held by reference and compared
 * through their own equals and hashCode.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicRtcInteractStreamConfig2 extends Message<LinkMicRtcInteractStreamConfig2, LinkMicRtcInteractStreamConfigBuilder> {
    public static final ProtoAdapter<LinkMicRtcInteractStreamConfig2> ADAPTER = new RtcConfigAdapter();
    /**
     * False defaults for the two switches and a default render mode, but the builder does not
     * substitute them for null, so these fields must be set explicitly.
     */
    public static final Boolean DEFAULT_ENABLE_SUBSCRIPT_OPTIMIZATION = Boolean.FALSE;
    public static final Boolean DEFAULT_FORCE_GLOBAL_API_SERVER = Boolean.FALSE;
    public static final RenderMode4 DEFAULT_RENDER_VIEW_MODE = RenderMode4.VAR_LINK_MIC_RENDER_MODE_RENDER_MODE_DEFAULT;
    public static final long serialVersionUID = 0;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 1)
    public final String app_channel_type;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.REQUIRED, tag = 9)
    public final Boolean enable_subscript_optimization;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.REQUIRED, tag = 3)
    public final Boolean force_global_api_server;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 10)
    public final String link_mic_layout_config;
    /**
     * Nested message, encoded through its own adapter as tag 7.
     */
    @WireField(adapter = "link_mic_sdk.proto.LinkMicMediaParam#ADAPTER", label = WireField.Label.REQUIRED, tag = 7)
    public final LinkMicMediaParam media_param;
    @WireField(adapter = "link_mic_sdk.proto.LinkMicRtcMixStreamConfig#ADAPTER", label = WireField.Label.REQUIRED, tag = 6)
    public final MixStreamConfig mix_stream_config;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 2)
    public final String project_key;
    @WireField(adapter = "link_mic_sdk.proto.LinkMicRenderMode#ADAPTER", label = WireField.Label.REQUIRED, tag = 8)
    public final RenderMode4 render_view_mode;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 5)
    public final String rtc_ext_info;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 4)
    public final String str_uid;

    /**
     * Arguments follow tag order: app_channel_type, project_key, force_global_api_server, str_uid,
     * rtc_ext_info, mix_stream_config, media_param, render_view_mode,
     * enable_subscript_optimization, link_mic_layout_config.
     */
    public LinkMicRtcInteractStreamConfig2(String str, String str2, Boolean bool, String str3, String str4, MixStreamConfig mixStreamConfig, LinkMicMediaParam linkMicMediaParam, RenderMode4 renderMode4, Boolean bool2, String str5) {
        this(str, str2, bool, str3, str4, mixStreamConfig, linkMicMediaParam, renderMode4, bool2, str5, ByteString.EMPTY);
    }

    public LinkMicRtcInteractStreamConfig2(String str, String str2, Boolean bool, String str3, String str4, MixStreamConfig mixStreamConfig, LinkMicMediaParam linkMicMediaParam, RenderMode4 renderMode4, Boolean bool2, String str5, ByteString byteString) {
        super(ADAPTER, byteString);
        this.app_channel_type = str;
        this.project_key = str2;
        this.force_global_api_server = bool;
        this.str_uid = str3;
        this.rtc_ext_info = str4;
        this.mix_stream_config = mixStreamConfig;
        this.media_param = linkMicMediaParam;
        this.render_view_mode = renderMode4;
        this.enable_subscript_optimization = bool2;
        this.link_mic_layout_config = str5;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LinkMicRtcInteractStreamConfig2)) {
            return false;
        }
        LinkMicRtcInteractStreamConfig2 linkMicRtcInteractStreamConfig = (LinkMicRtcInteractStreamConfig2) obj;
        // The nested mix_stream_config and media_param are compared with their own equals, so for
        // media_param the check recurses into all eleven of its fields and its unknown bytes.
        return unknownFields().equals(linkMicRtcInteractStreamConfig.unknownFields())
                && this.app_channel_type.equals(linkMicRtcInteractStreamConfig.app_channel_type) && this.project_key.equals(linkMicRtcInteractStreamConfig.project_key) && this.force_global_api_server.equals(linkMicRtcInteractStreamConfig.force_global_api_server) && this.str_uid.equals(linkMicRtcInteractStreamConfig.str_uid) && this.rtc_ext_info.equals(linkMicRtcInteractStreamConfig.rtc_ext_info) && this.mix_stream_config.equals(linkMicRtcInteractStreamConfig.mix_stream_config) && this.media_param.equals(linkMicRtcInteractStreamConfig.media_param) && this.render_view_mode.equals(linkMicRtcInteractStreamConfig.render_view_mode) && this.enable_subscript_optimization.equals(linkMicRtcInteractStreamConfig.enable_subscript_optimization) && this.link_mic_layout_config.equals(linkMicRtcInteractStreamConfig.link_mic_layout_config);
    }

    public int hashCode() {
        // Zero means the hash has not been computed yet, so a true hash of 0 is recomputed on each
        // call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Ten rounds of multiply by 37, then add, running over the unknown fields and then each
        // field in tag order. The nested messages contribute their own hashCode, and each Boolean
        // adds 1231 for true or 1237 for false.
        int hashCode = (((((((((((((((((((unknownFields().hashCode() * 37) + this.app_channel_type.hashCode()) * 37) + this.project_key.hashCode()) * 37) + this.force_global_api_server.hashCode()) * 37) + this.str_uid.hashCode()) * 37) + this.rtc_ext_info.hashCode()) * 37) + this.mix_stream_config.hashCode()) * 37) + this.media_param.hashCode()) * 37) + this.render_view_mode.hashCode()) * 37) + this.enable_subscript_optimization.hashCode()) * 37) + this.link_mic_layout_config.hashCode();
        this.hashCode = hashCode;
        return hashCode;
    }

    public LinkMicRtcInteractStreamConfigBuilder newBuilder() {
        // Nested messages are passed by reference, not copied, so the new builder shares them with
        // this instance.
        LinkMicRtcInteractStreamConfigBuilder linkMicRtcInteractStreamConfigBuilder = new LinkMicRtcInteractStreamConfigBuilder();
        linkMicRtcInteractStreamConfigBuilder.appChannelType = this.app_channel_type;
        linkMicRtcInteractStreamConfigBuilder.projectKey = this.project_key;
        linkMicRtcInteractStreamConfigBuilder.forceGlobalApiServer = this.force_global_api_server;
        linkMicRtcInteractStreamConfigBuilder.strUid = this.str_uid;
        linkMicRtcInteractStreamConfigBuilder.rtcExtInfo = this.rtc_ext_info;
        linkMicRtcInteractStreamConfigBuilder.mixStreamConfig = this.mix_stream_config;
        linkMicRtcInteractStreamConfigBuilder.mediaParam = this.media_param;
        linkMicRtcInteractStreamConfigBuilder.renderViewMode = this.render_view_mode;
        linkMicRtcInteractStreamConfigBuilder.enableSubscriptOptimization = this.enable_subscript_optimization;
        linkMicRtcInteractStreamConfigBuilder.linkMicLayoutConfig = this.link_mic_layout_config;
        // Unknown fields are carried over, so building without changes reproduces an equal
        // message.
        linkMicRtcInteractStreamConfigBuilder.addUnknownFields(unknownFields());
        return linkMicRtcInteractStreamConfigBuilder;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(", app_channel_type=");
        sb.append(this.app_channel_type);
        sb.append(", project_key=");
        sb.append(this.project_key);
        sb.append(", force_global_api_server=");
        sb.append(this.force_global_api_server);
        sb.append(", str_uid=");
        sb.append(this.str_uid);
        sb.append(", rtc_ext_info=");
        sb.append(this.rtc_ext_info);
        sb.append(", mix_stream_config=");
        sb.append(this.mix_stream_config);
        sb.append(", media_param=");
        // The nested message is appended through its own toString, so the full LinkMicMediaParam
        // listing is embedded inline here.
        sb.append(this.media_param);
        sb.append(", render_view_mode=");
        sb.append(this.render_view_mode);
        sb.append(", enable_subscript_optimization=");
        sb.append(this.enable_subscript_optimization);
        sb.append(", link_mic_layout_config=");
        sb.append(this.link_mic_layout_config);
        // Swaps the leading comma and space for the label, which is LinkMicRtcInteractStreamConfig
        // without the trailing 2 of the class name.
        StringBuilder replace = sb.replace(0, 2, "LinkMicRtcInteractStreamConfig{");
        replace.append('}');
        return replace.toString();
    }
}
