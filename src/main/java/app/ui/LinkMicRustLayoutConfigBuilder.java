/*
 * Mutable fields for building LinkMicRustLayoutConfig. sessions begins as an empty mutable list
 * ready for appends, and bizSeiConfig begins null until the decoder or caller sets it.
 */
package app.ui;

import com.squareup.wire.Message;

import java.util.List;

public final class LinkMicRustLayoutConfigBuilder extends Message.Builder<LinkMicRustLayoutConfig, LinkMicRustLayoutConfigBuilder> {
    public LinkMicRustLayoutBizSeiConfig2 bizSeiConfig;
    public List<LinkMicInteractSession2> sessions = ListUtils15.newMutableList();

    @Override
    public final LinkMicRustLayoutConfig build() {
        LinkMicRustLayoutBizSeiConfig2 linkMicRustLayoutBizSeiConfig2 = this.bizSeiConfig;
        // The SEI config is required, so a message is returned only when bizSeiConfig has been
        // set.
        if (linkMicRustLayoutBizSeiConfig2 != null) {
            return new LinkMicRustLayoutConfig(this.sessions, linkMicRustLayoutBizSeiConfig2, super.buildUnknownFields());
        }
        // checkRequired reports the missing required field by throwing
        ListUtils15.checkRequired(linkMicRustLayoutBizSeiConfig2, "biz_sei_config");
        throw null;
    }
}
