/*
 * Collects the two participants of a cancel-invite message and turns them into an immutable
 * LinkMicImCancelInviteModel2 only when both are set.
 */
package app.ui;

import com.squareup.wire.Message;

import X._0xMF;

public final class LinkMicImCancelInviteBuilder extends Message.Builder<LinkMicImCancelInviteModel2, LinkMicImCancelInviteBuilder> {
  public ApproverInfo invitor;

  public ApproverInfo invitee;

  public LinkMicImCancelInviteBuilder() {
  }

  @Override
  public LinkMicImCancelInviteModel2 build() {
    // If either field is missing, the helper gets each value paired with its field name. Should
    // the helper return, throw null raises a NullPointerException.
    if ((this.invitor == null)
        || (this.invitee == null)) {
      _0xMF.LJII(this.invitor, "invitor", this.invitee, "invitee");
      throw null;
    }
    return new LinkMicImCancelInviteModel2(this.invitor, this.invitee, buildUnknownFields());
  }
}
