/*
 * Builds one custom item message from a name and a numeric value. Both are required, so build
 * reports whichever is still null instead of returning; unknown fields come from the base builder.
 */
package app.ui;

import com.bytedance.scalpel.protos.AttributionCustomInfo;
import com.squareup.wire.Message;

public final class AttributionCustomItemBuilder
    extends Message.Builder<AttributionCustomInfo.CustomItemInfo, AttributionCustomItemBuilder> {
  public String name;

  public Double value;

  @Override
  public AttributionCustomInfo.CustomItemInfo build() {
    if (name == null || value == null) {
      // Always throws for the missing required fields
      MessageUtils.missingRequiredFields(name, "name", value, "value");
      throw null;
    }
    return new AttributionCustomInfo.CustomItemInfo(name, value, super.buildUnknownFields());
  }
}
