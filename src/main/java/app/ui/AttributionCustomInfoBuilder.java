/*
 * Builds an AttributionCustomInfo message from a required event type and a list of custom items.
 * Items start as an empty list, so only eventType has to be set; build reports it as missing
 * rather than returning a message without it.
 */
package app.ui;

import com.bytedance.scalpel.protos.AttributionCustomInfo;
import com.squareup.wire.Message;

import java.util.List;

public final class AttributionCustomInfoBuilder
    extends Message.Builder<AttributionCustomInfo, AttributionCustomInfoBuilder> {
  public String eventType;

  public List<AttributionCustomInfo.CustomItemInfo> items;

  public AttributionCustomInfoBuilder() {
    this.items = MessageUtils.emptyList();
  }

  @Override
  public AttributionCustomInfo build() {
    if (eventType == null) {
      // Always throws for the missing required field
      MessageUtils.missingRequiredFields(eventType, "eventType");
      throw null;
    }
    return new AttributionCustomInfo(eventType, items, super.buildUnknownFields());
  }
}
