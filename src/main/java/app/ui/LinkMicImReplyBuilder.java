/*
 * Mutable holder for the seven reply fields. LinkMicImReplyAdapter sets them while decoding, and
 * build() turns the holder into a LinkMicImReplyModel.
 */
package app.ui;

import com.squareup.wire.Message;

import X._0xMF;

public final class LinkMicImReplyBuilder extends Message.Builder<LinkMicImReplyModel, LinkMicImReplyBuilder> {
  public ApproverInfo applier;

  public ApproverInfo permiter;

  public ApproverInfo operator_p;

  /**
   * Boxed so that null can mark a flag that has not been read yet; a false value still counts as
   * set.
   */
  public Boolean is_agree;

  public Long scene_version;

  public String layout_id;

  public Boolean is_moderator_handle;

  public LinkMicImReplyBuilder() {
  }

  @Override
  public LinkMicImReplyModel build() {
    // Every field is required. If any is null, the helper gets all the values with their names; if
    // the helper returns, throw null raises a NullPointerException, so no reply is built with
    // gaps.
    if ((this.applier == null)
        || (this.permiter == null)
        || (this.operator_p == null)
        || (this.is_agree == null)
        || (this.scene_version == null)
        || (this.layout_id == null)
        || (this.is_moderator_handle == null)) {
      _0xMF.LJII(this.applier, "applier", this.permiter, "permiter", this.operator_p, "operator_p", this.is_agree, "is_agree", this.scene_version, "scene_version", this.layout_id, "layout_id", this.is_moderator_handle, "is_moderator_handle");
      throw null;
    }
    return new LinkMicImReplyModel(this.applier, this.permiter, this.operator_p, this.is_agree, this.scene_version, this.layout_id, this.is_moderator_handle, buildUnknownFields());
  }
}
