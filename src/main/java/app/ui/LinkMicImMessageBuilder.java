/*
 * Mutable builder for LinkMicBaseMessage2. LinkMicImMessageAdapter.decode fills its public fields,
 * and build() creates the immutable message only when encode type, content and extra are all
 * present.
 */
package app.ui;

import com.squareup.wire.Message;

import okio.ByteString;

public final class LinkMicImMessageBuilder extends Message.Builder<LinkMicBaseMessage2, LinkMicImMessageBuilder> {
  public EncodeType encodeType;

  public ByteString content;

  public LinkMicImMessageExtra2 extra;

  @Override
  public final LinkMicBaseMessage2 build() {
    EncodeType encodeType = this.encodeType;
    // A null in any of the three fields goes to ListUtils15.checkRequired with its wire name. If
    // that returns, `throw null` raises a NullPointerException, so no partial message is built.
    if (encodeType == null || this.content == null || this.extra == null) {
      ListUtils15.checkRequired(encodeType, "encode_type", this.content, "content", this.extra, "extra");
      throw null;
    }
    return new LinkMicBaseMessage2(this.encodeType, this.content, this.extra, buildUnknownFields());
  }
}
