/*
 * Immutable protobuf message holding repeated LinkMicInteractSession2 sessions (tag 1) and a
 * required LinkMicRustLayoutBizSeiConfig2 (tag 2), plus unknown fields.
 * LinkMicRustLayoutConfigAdapter decodes it through LinkMicRustLayoutConfigBuilder, whose build()
 * refuses a missing SEI config. newBuilder() copies everything back into a builder for edits or
 * redaction. equals and hashCode both take in unknown fields, sessions and the SEI config, so
 * messages differing only in unknown fields are unequal.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import java.util.List;

import okio.ByteString;

public final class LinkMicRustLayoutConfig extends Message<LinkMicRustLayoutConfig, LinkMicRustLayoutConfigBuilder> {
    public static final ProtoAdapter<LinkMicRustLayoutConfig> ADAPTER = new LinkMicRustLayoutConfigAdapter();
    public static final long serialVersionUID = 0;
    @WireField(adapter = "link_mic_sdk.proto.LinkMicRustLayoutBizSeiConfig#ADAPTER", label = WireField.Label.REQUIRED, tag = 2)
    public final LinkMicRustLayoutBizSeiConfig2 biz_sei_config;
    @WireField(adapter = "link_mic_sdk.proto.LinkMicInteractSession#ADAPTER", label = WireField.Label.REPEATED, tag = 1)
    public final List<LinkMicInteractSession2> sessions;

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not computed yet; a
        // real hash of 0 is therefore recomputed every time.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Combines the three parts with multiplier 37; for example, part hashes 2, 0 and 5 give
        // (2*37+0)*37+5 = 2743.
        int hashCode = (((unknownFields().hashCode() * 37) + this.sessions.hashCode()) * 37) + this.biz_sei_config.hashCode();
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override
    public LinkMicRustLayoutConfigBuilder newBuilder() {
        LinkMicRustLayoutConfigBuilder linkMicRustLayoutConfigBuilder = new LinkMicRustLayoutConfigBuilder();
        linkMicRustLayoutConfigBuilder.sessions = ListUtils15.mutableCopyOf("sessions", this.sessions);
        linkMicRustLayoutConfigBuilder.bizSeiConfig = this.biz_sei_config;
        linkMicRustLayoutConfigBuilder.addUnknownFields(unknownFields());
        return linkMicRustLayoutConfigBuilder;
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
        // Each part begins with ", " and biz_sei_config is always present, so overwriting the
        // first two characters turns the leading separator into the type prefix. For example, with
        // no sessions, ", biz_sei_config=Y" becomes the prefix, "biz_sei_config=Y" and "}".
        sb.replace(0, 2, "FuncParamsX5da35f743f303b84{");
        sb.append('}');
        return sb.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LinkMicRustLayoutConfig)) {
            return false;
        }
        LinkMicRustLayoutConfig linkMicRustLayoutConfig = (LinkMicRustLayoutConfig) obj;
        // Calling equals on this side's biz_sei_config assumes it is non-null, which the builder
        // guarantees.
        if (!unknownFields().equals(linkMicRustLayoutConfig.unknownFields()) || !this.sessions.equals(linkMicRustLayoutConfig.sessions) || !this.biz_sei_config.equals(linkMicRustLayoutConfig.biz_sei_config)) {
            return false;
        }
        return true;
    }

    public LinkMicRustLayoutConfig(List<LinkMicInteractSession2> sessions, LinkMicRustLayoutBizSeiConfig2 biz_sei_config) {
        this(sessions, biz_sei_config, ByteString.EMPTY);
    }

    public LinkMicRustLayoutConfig(List<LinkMicInteractSession2> sessions, LinkMicRustLayoutBizSeiConfig2 biz_sei_config, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.sessions = ListUtils15.immutableCopyOf("sessions", sessions);
        this.biz_sei_config = biz_sei_config;
    }
}
