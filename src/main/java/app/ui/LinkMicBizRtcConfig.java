/*
 * Immutable protobuf message holding a repeated list of LinkMicInteractSession2 sessions (tag 1)
 * and a required LinkMicBizRtcSeiConfig2 (tag 2), plus unknown fields. LinkMicBizRtcConfigAdapter
 * decodes it through LinkMicBizRtcConfigBuilder, whose build() rejects a missing SEI config.
 * newBuilder() copies the fields into a fresh builder for changes or redaction. equals and
 * hashCode both include the unknown fields, so two messages that differ only there are unequal.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import java.util.List;

import okio.ByteString;

public final class LinkMicBizRtcConfig extends Message<LinkMicBizRtcConfig, LinkMicBizRtcConfigBuilder> {
    public static final ProtoAdapter<LinkMicBizRtcConfig> ADAPTER = new LinkMicBizRtcConfigAdapter();
    public static final long serialVersionUID = 0;
    @WireField(adapter = "link_mic_sdk.proto.LinkMicBizRtcSeiConfig#ADAPTER", label = WireField.Label.REQUIRED, tag = 2)
    public final LinkMicBizRtcSeiConfig2 biz_sei_config;
    @WireField(adapter = "link_mic_sdk.proto.LinkMicInteractSession#ADAPTER", label = WireField.Label.REPEATED, tag = 1)
    public final List<LinkMicInteractSession2> sessions;

    @Override 
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a
        // result that happens to equal 0 is recomputed on each call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Folds the parts together with multiplier 37; for example, part hashes 1, 2 and 3 give
        // (1*37+2)*37+3 = 1446.
        int hashCode = (((unknownFields().hashCode() * 37) + this.sessions.hashCode()) * 37) + this.biz_sei_config.hashCode();
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override 
    public LinkMicBizRtcConfigBuilder newBuilder() {
        LinkMicBizRtcConfigBuilder linkMicBizRtcConfigBuilder = new LinkMicBizRtcConfigBuilder();
        linkMicBizRtcConfigBuilder.sessions = ListUtils15.mutableCopyOf("sessions", this.sessions);
        linkMicBizRtcConfigBuilder.bizSeiConfig = this.biz_sei_config;
        linkMicBizRtcConfigBuilder.addUnknownFields(unknownFields());
        return linkMicBizRtcConfigBuilder;
    }

    @Override 
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (!this.sessions.isEmpty()) {
            sb.append(", sessions=");
            sb.append(this.sessions);
        }
        sb.append(", biz_sei_config=");
        sb.append(this.biz_sei_config);
        // Every appended part starts with ", " and biz_sei_config is always appended, so replacing
        // the first two characters swaps that leading separator for the type prefix. For example,
        // ", biz_sei_config=X" becomes the prefix followed by "biz_sei_config=X}".
        sb.replace(0, 2, "FuncParamsX4cdd12354a16fce8{");
        sb.append('}');
        return sb.toString();
    }

    @Override 
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LinkMicBizRtcConfig)) {
            return false;
        }
        LinkMicBizRtcConfig linkMicBizRtcConfig = (LinkMicBizRtcConfig) obj;
        // biz_sei_config.equals is called on this side, which relies on the field being non-null,
        // as build() ensures.
        if (!unknownFields().equals(linkMicBizRtcConfig.unknownFields()) || !this.sessions.equals(linkMicBizRtcConfig.sessions) || !this.biz_sei_config.equals(linkMicBizRtcConfig.biz_sei_config)) {
            return false;
        }
        return true;
    }

    public LinkMicBizRtcConfig(List<LinkMicInteractSession2> sessions, LinkMicBizRtcSeiConfig2 biz_sei_config) {
        this(sessions, biz_sei_config, ByteString.EMPTY);
    }

    public LinkMicBizRtcConfig(List<LinkMicInteractSession2> sessions, LinkMicBizRtcSeiConfig2 biz_sei_config, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.sessions = ListUtils15.immutableCopyOf("sessions", sessions);
        this.biz_sei_config = biz_sei_config;
    }
}
