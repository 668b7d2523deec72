/*
 * Builds a stage info message from a stage name and its CPU and wall time costs. All three are
 * required, so build reports each null field by its serialized name instead of returning a
 * message; unknown fields come from the base builder.
 */
package app.ui;

import com.bytedance.scalpel.protos.AttributionStageInfo;
import com.squareup.wire.Message;

public final class AttributionStageInfoBuilder
    extends Message.Builder<AttributionStageInfo, AttributionStageInfoBuilder> {
  public String stage;

  public Integer cpuTimeCost;

  public Integer wallTimeCost;

  @Override
  public AttributionStageInfo build() {
    if (stage == null
        || cpuTimeCost == null
        || wallTimeCost == null) {
      // Always throws for the missing required fields
      MessageUtils.missingRequiredFields(stage, "stage",
          cpuTimeCost, "cpu_time_cost",
          wallTimeCost, "wall_time_cost");
      throw null;
    }
    return new AttributionStageInfo(stage, cpuTimeCost, wallTimeCost, super.buildUnknownFields());
  }
}
