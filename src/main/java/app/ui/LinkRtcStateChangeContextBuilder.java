/*
 * Mutable builder for LinkRtcStateChangeContext2, filled by the adapter's decode or by
 * newBuilder(); build() checks that every required field is set before creating the immutable
 * message.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkRtcStateChangeContextBuilder extends Message.Builder<LinkRtcStateChangeContext2, LinkRtcStateChangeContextBuilder> {
    public LinkStateModel allLinkState;

    public LinkStateModel innerArchLinkState;

    public LinkStateModel crossArchLinkState;

    public LinkRtcState newRtcState;

    public LinkRtcState oldRtcState;

    public SdkLinkRtcEvent triggerSource;

    public LinkRtcStateChangeContextBuilder() {
    }

    @Override
    public LinkRtcStateChangeContext2 build() {
        // All six fields are required, and a single null aborts the build.
        if (allLinkState == null
                || innerArchLinkState == null
                || crossArchLinkState == null
                || newRtcState == null
                || oldRtcState == null
                || triggerSource == null) {
            // The helper receives value and name pairs so it can name the missing fields. If it
            // returns normally, throw null raises a NullPointerException, so this path never
            // yields a message.
            ListUtils15.throwMissingRequiredFields(allLinkState, "all_link_state", innerArchLinkState, "inner_arch_link_state", crossArchLinkState, "cross_arch_link_state", newRtcState, "new_rtc_state", oldRtcState, "old_rtc_state", triggerSource, "trigger_source");
            throw null;
        }
        return new LinkRtcStateChangeContext2(allLinkState, innerArchLinkState, crossArchLinkState, newRtcState, oldRtcState, triggerSource, buildUnknownFields());
    }
}
