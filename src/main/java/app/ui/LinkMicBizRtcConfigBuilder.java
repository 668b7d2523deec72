/*
 * Collects decoded fields for LinkMicBizRtcConfig. sessions starts as an empty mutable list, and
 * bizSeiConfig stays null until tag 2 is read.
 */
package app.ui;

import com.squareup.wire.Message;

import java.util.List;

public final class LinkMicBizRtcConfigBuilder extends Message.Builder<LinkMicBizRtcConfig, LinkMicBizRtcConfigBuilder> {
    public LinkMicBizRtcSeiConfig2 bizSeiConfig;
    public List<LinkMicInteractSession2> sessions = ListUtils15.newMutableList();

    @Override 
    public LinkMicBizRtcConfig build() {
        LinkMicBizRtcSeiConfig2 linkMicBizRtcSeiConfig2 = this.bizSeiConfig;
        // bizSeiConfig is required, so build() returns a message only when it has been set.
        if (linkMicBizRtcSeiConfig2 != null) {
            return new LinkMicBizRtcConfig(this.sessions, linkMicBizRtcSeiConfig2, super.buildUnknownFields());
        }
        // checkRequired reports the missing required field by throwing
        ListUtils15.checkRequired(linkMicBizRtcSeiConfig2, "biz_sei_config");
        throw null;
    }
}
