/*
 * Mutable holder for the five invite fields. The adapter fills it while decoding and newBuilder
 * fills it when copying; build() converts it into a LinkMicImInviteModel2.
 */
package app.ui;

import com.squareup.wire.Message;

import X._0xMF;

public final class LinkMicImInviteBuilder extends Message.Builder<LinkMicImInviteModel2, LinkMicImInviteBuilder> {
  public ApproverInfo invitor;

  public ApproverInfo invitee;

  public ApproverInfo operator_p;

  public String layout_id;

  public Long scene_version;

  public LinkMicImInviteBuilder() {
  }

  @Override
  public LinkMicImInviteModel2 build() {
    // All five fields are required. A null in any of them sends every value and its name to the
    // helper, and if the helper returns, throw null raises a NullPointerException instead of
    // producing a partial message.
    if ((this.invitor == null)
        || (this.invitee == null)
        || (this.operator_p == null)
        || (this.layout_id == null)
        || (this.scene_version == null)) {
      _0xMF.LJII(this.invitor, "invitor", this.invitee, "invitee", this.operator_p, "operator_p", this.layout_id, "layout_id", this.scene_version, "scene_version");
      throw null;
    }
    return new LinkMicImInviteModel2(this.invitor, this.invitee, this.operator_p, this.layout_id, this.scene_version, buildUnknownFields());
  }
}
