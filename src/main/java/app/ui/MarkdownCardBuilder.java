/*
 * Mutable builder for MarkdownCard. MarkdownCardAdapter.decode and MarkdownCard.newBuilder fill
 * its public fields, and build() combines them with any collected unknown fields into a new card.
 */
package app.ui;

import com.squareup.wire.Message;

public final class MarkdownCardBuilder extends Message.Builder<MarkdownCard, MarkdownCardBuilder> {
  public String raw;

  public PreviewHintInfo previewHint;

  public String context;

  public RequestInfo5 reqBase;

  public ResponseInfo4 respBase;

  public MarkdownCardBuilder() {
  }

  @Override
  public MarkdownCard build() {
    return new MarkdownCard(raw, previewHint, context, reqBase, respBase, buildUnknownFields());
  }
}
