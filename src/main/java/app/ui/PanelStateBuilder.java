/*
 * Builder for MultiGuestLayoutExtra2: six Long fields and one ByteString are filled in one by one,
 * then build checks that the Longs are set and constructs the message together with the unknown
 * fields collected so far.
 */
package app.ui;

import com.squareup.wire.Message;

import okio.ByteString;

public final class PanelStateBuilder extends Message.Builder<MultiGuestLayoutExtra2, PanelStateBuilder> {
    public Long originLayoutStyle;
    public Long currentLayoutStyle;
    public Long originMaxPosition;
    public Long currentMaxPosition;
    public Long enlargeStatus;
    public Long currentPanelLayoutType;
    public ByteString socialGame;

    @Override
    public final MultiGuestLayoutExtra2 build() {
        Long l = this.originLayoutStyle;
        // All six Long fields are required; socialGame may stay null.
        if (l == null || this.currentLayoutStyle == null || this.originMaxPosition == null || this.currentMaxPosition == null || this.enlargeStatus == null || this.currentPanelLayoutType == null) {
            // Each value is passed next to its proto field name, in field order.
            ListUtils15.missingRequiredFields(l, "origin_layout_style", this.currentLayoutStyle, "current_layout_style", this.originMaxPosition, "origin_max_position", this.currentMaxPosition, "current_max_position", this.enlargeStatus, "enlarge_status", this.currentPanelLayoutType, "current_panel_layout_type");
            // If the helper returns normally, throw null raises a NullPointerException, so build
            // never returns a message with a required field missing.
            throw null;
        }
        return new MultiGuestLayoutExtra2(this.originLayoutStyle, this.currentLayoutStyle, this.originMaxPosition, this.currentMaxPosition, this.enlargeStatus, this.currentPanelLayoutType, this.socialGame, buildUnknownFields());
    }
}
