/*
 * consumerGroup is read once in the static initializer, so later changes to
 * fixed_caption_v2_consumer_group go unseen; any nonzero group enables the feature.
 */
package app.ui;

public final class FixedCaptionV2Group {
  public static final FixedCaptionV2Group INSTANCE = new FixedCaptionV2Group();
  public static final int consumerGroup;

  static {
    consumerGroup = InlinePermissionPromptSensitiveConfig2.provider().getIntSetting(31744, 0, "fixed_caption_v2_consumer_group", true);
  }

  public static final boolean isFixedCaptionV2Enabled() {
    return (consumerGroup != 0);
  }

  @Override
  public final String toString() {
    // Only group 2 prints v3; group 1 is enabled yet still prints Control.
    return consumerGroup == 2 ? "v3" : "Control";
  }
}
