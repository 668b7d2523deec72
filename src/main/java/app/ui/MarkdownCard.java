/*
 * Immutable Wire protobuf message holding a card's raw text, a preview hint, a context string and
 * request and response base blocks under tags 1, 2, 3, 200 and 201. Cards are created through
 * MarkdownCardBuilder or the constructors and serialized by the shared MarkdownCardAdapter.
 * newBuilder copies a card for edits and carries its unknown fields along, so unrecognized tags
 * survive a decode, modify and encode round trip.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class MarkdownCard extends Message<MarkdownCard, MarkdownCardBuilder> {
  public static final long serialVersionUID = 0;

  /**
   * The superclass constructor receives this single adapter instance, so every card encodes and
   * decodes through MarkdownCardAdapter.
   */
  public static final ProtoAdapter<MarkdownCard> ADAPTER = new MarkdownCardAdapter();

  @WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String raw;

  @WireField(
          tag = 2,
          adapter = "com.bytedance.im.message.template.proto.PreviewHint#ADAPTER"
  )
  public final PreviewHintInfo preview_hint;

  @WireField(
          tag = 3,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String context;

  @WireField(
          tag = 200,
          adapter = "com.bytedance.im.message.template.proto.BaseReq#ADAPTER"
  )
  public final RequestInfo5 req_base;

  @WireField(
          tag = 201,
          adapter = "com.bytedance.im.message.template.proto.BaseResp#ADAPTER"
  )
  public final ResponseInfo4 resp_base;

  public MarkdownCard(String raw, PreviewHintInfo previewHint, String context, RequestInfo5 reqBase, ResponseInfo4 respBase) {
    // Cards built without unknown fields get the empty byte string, so unknownFields() is non-null
    // for equals, hashCode and encoding.
    this(raw, previewHint, context, reqBase, respBase, ByteString.EMPTY);
  }

  public MarkdownCard(String raw, PreviewHintInfo previewHint, String context, RequestInfo5 reqBase, ResponseInfo4 respBase, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.raw = raw;
    this.preview_hint = previewHint;
    this.context = context;
    this.req_base = reqBase;
    this.resp_base = respBase;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MarkdownCard)) return false;
    var team = (MarkdownCard) other;
    // Unknown fields take part in equality, so two cards with identical known fields but different
    // preserved unknown tags are unequal.
    return unknownFields().equals(team.unknownFields())
            && EmptyListHolder.areEqual(raw, team.raw)
            && EmptyListHolder.areEqual(preview_hint, team.preview_hint)
            && EmptyListHolder.areEqual(context, team.context)
            && EmptyListHolder.areEqual(req_base, team.req_base)
            && EmptyListHolder.areEqual(resp_base, team.resp_base);
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // card whose hash happens to come out 0 is recomputed on every call.
    int code = hashCode;
    if (code == 0) {
      code = unknownFields().hashCode();
      // Each null field contributes 0 before the next multiply by 37, matching the null-tolerant
      // comparison in equals.
      code = code * 37 + (raw != null ? raw.hashCode() : 0);
      code = code * 37 + (preview_hint != null ? preview_hint.hashCode() : 0);
      code = code * 37 + (context != null ? context.hashCode() : 0);
      code = code * 37 + (req_base != null ? req_base.hashCode() : 0);
      code = code * 37 + (resp_base != null ? resp_base.hashCode() : 0);
      hashCode = code;
    }
    return code;
  }

  @Override
  public MarkdownCardBuilder newBuilder() {
    var builder = new MarkdownCardBuilder();
    builder.raw = raw;
    builder.previewHint = preview_hint;
    builder.context = context;
    builder.reqBase = req_base;
    builder.respBase = resp_base;
    // Copies the preserved unknown bytes so that a card built from this builder re-encodes them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    var sb = new StringBuilder();
    // Each present field is appended with a leading ", " separator, and absent fields are skipped.
    if (raw != null) sb.append(", raw=").append(raw);
    if (preview_hint != null) sb.append(", preview_hint=").append(preview_hint);
    if (context != null) sb.append(", context=").append(context);
    if (req_base != null) sb.append(", req_base=").append(req_base);
    if (resp_base != null) sb.append(", resp_base=").append(resp_base);
    // Swaps the first separator for the class prefix: with only raw="a" set, the buffer ", raw=a"
    // becomes "MarkdownCard{raw=a}". With all fields null the buffer is empty, replace clamps its
    // end to length 0, and the result is "MarkdownCard{}".
    sb.replace(0, 2, "MarkdownCard{");
    sb.append('}');
    return sb.toString();
  }
}
