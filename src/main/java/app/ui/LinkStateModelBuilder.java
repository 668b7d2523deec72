/*
 * Mutable builder for LinkStateModel used by decode and newBuilder(); build() creates a message
 * only when both state and rtcState are set.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkStateModelBuilder extends Message.Builder<LinkStateModel, LinkStateModelBuilder> {
    public LinkState6 state;

    public LinkRtcState rtcState;

    public LinkStateModelBuilder() {
    }

    @Override
    public LinkStateModel build() {
        if (state == null
                || rtcState == null) {
            // Passes each value with its proto field name so the helper can name what is missing;
            // throw null covers the case where it returns.
            ListUtils15.throwMissingRequiredFields(state, "state", rtcState, "rtc_state");
            throw null;
        }
        return new LinkStateModel(state, rtcState, buildUnknownFields());
    }
}
