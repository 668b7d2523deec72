/*
 * Gathers LinkMicSpotLayoutRequest fields from newBuilder() or the adapter's decode; build()
 * checks archType, layoutState and source, while spotList starts as ListUtils15.emptyList() and
 * may stay empty.
 */
package app.ui;

import com.squareup.wire.Message;

import java.util.List;

public final class LinkMicSpotLayoutRequestBuilder extends Message.Builder<LinkMicSpotLayoutRequest, LinkMicSpotLayoutRequestBuilder> {
  public ArchType archType;

  public LinkMicLayoutState2 layoutState;

  public List<LinkMicSpotInfo2> spotList = ListUtils15.emptyList();

  public PipelineSource2 source;

  @Override
  public LinkMicSpotLayoutRequest build() {
    if (archType == null
        || layoutState == null
        || source == null) {
      // missingRequiredFields throws for the absent fields
      ListUtils15.missingRequiredFields(archType, "arch_type", layoutState, "layout_state", source, "source");
      throw null;
    }
    // Unknown fields collected through addUnknownField, such as an unrecognised arch type number,
    // are passed on to the message.
    return new LinkMicSpotLayoutRequest(archType, layoutState, spotList, source, buildUnknownFields());
  }
}
