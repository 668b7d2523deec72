/*
 * Mutable builder for LinkMicStateModel2; build() insists that channel_id, state_version and
 * layout_id are set before passing all eight fields and the unknown fields to the nine-argument
 * constructor.
 */
package app.ui;

import com.squareup.wire.Message;

import java.util.List;

public final class LinkMicStateModelBuilder extends Message.Builder<LinkMicStateModel2, LinkMicStateModelBuilder> {
    public Long channelId;
    public Long stateVersion;
    public String layoutId;
    /**
     * Both lists start empty, so a builder that never touches them produces a message with empty
     * ui_pos and user_states.
     */
    public List<LinkMicPosIdentity> uiPos = EmptyListHolder.emptyList();
    public List<LinkMicUserState2> userStates = EmptyListHolder.emptyList();
    public String shareBgStickerId;
    public String backgroundUrl;
    public String wallpaperUrl;

    @Override // com.squareup.wire.Message.Builder
    public LinkMicStateModel2 build() {
        Long l = this.channelId;
        // Only the three required fields are checked; the optional strings may stay null.
        if (l == null || this.stateVersion == null || this.layoutId == null) {
            // missingRequiredFields always throws
            EmptyListHolder.missingRequiredFields(l, "channel_id", this.stateVersion, "state_version", this.layoutId, "layout_id");
            throw null;
        }
        // Arguments are passed in the constructor's tag order; the three trailing Strings must
        // keep this order to land in the right fields.
        return new LinkMicStateModel2(this.channelId, this.stateVersion, this.layoutId, this.uiPos, this.userStates, this.shareBgStickerId, this.backgroundUrl, this.wallpaperUrl, buildUnknownFields());
    }
}
