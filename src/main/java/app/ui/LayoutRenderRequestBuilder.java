/*
 * Mutable builder for LayoutRenderRequest. The adapter's decode and redact write straight into its
 * public fields, and build() requires archType and source while newLayoutExtra may stay null.
 */
package app.ui;

import com.squareup.wire.Message;

import java.util.List;

public final class LayoutRenderRequestBuilder extends Message.Builder<LayoutRenderRequest, LayoutRenderRequestBuilder> {
  public ArchType archType;

  public List<LinkMicLayoutRenderWindowInfo2> changedWindowsInfo;

  public LinkMicLayoutExtra2 newLayoutExtra;

  public PipelineSource2 source;

  public LayoutRenderRequestBuilder() {
    // The list must exist before decoding, because decode calls add on it for every tag-2 entry.
    changedWindowsInfo = ListUtils15.newMutableList();
  }

  @Override
  public LayoutRenderRequest build() {
    if (archType == null || source == null) {
      ListUtils15.missingRequiredFields(archType, "arch_type", source, "source");
      throw null;
    }
    return new LayoutRenderRequest(archType, changedWindowsInfo, newLayoutExtra, source, super.buildUnknownFields());
  }
}
