/*
 * Normal-type strategy whose execute result combines three conditions with AND; its prepare does
 * nothing.
 */
package app.ui;

/**
 * Decides whether album preloading is enabled, from the device score, the upload rate and a
 * feature switch.
 */
public final class PreloadAlbumUserStrategy implements AssembleStrategy<Boolean> {

  @Override
  public String name() {
    return "PreloadAlbumUserStrategy";
  }

  @Override
  public AssembleType getType() {
    return AssembleType.NORMAL_ASSEMBLE;
  }


  @Override
  public AssembleResult<Boolean> execute(ConfigCenter configCenter) {
    return new AssembleResult<Boolean>(isEligible());
  }

  private boolean isEligible() {
    StrategyResult<Integer> deviceResult =
        new StrategyResult<>(PortraitSettings.intMetric("device_score"));
    boolean isDeviceEligible;
    // StrategyResult always reports AVAILABLE, so this branch is taken, and the metric is read
    // again for the comparison.
    if (deviceResult.results == ValueState.AVAILABLE) {
      StrategyResult<Integer> scoreResult =
          new StrategyResult<>(PortraitSettings.intMetric("device_score"));
      // A score equal to the threshold passes: with a threshold of 60, a score of 60 is eligible.
      // A null metric makes unboxing throw.
      isDeviceEligible =
          ((Number) scoreResult.values).intValue() >= StudioToolsConstants.deviceScoreThreshold;
    } else {
      isDeviceEligible = false;
    }

    Float uploadRate =
        ((PortraitStore) PortraitSettings.store.getValue()).getFloat("publish_type_upload_rate");
    StrategyResult<Float> uploadResult = new StrategyResult<>(uploadRate);
    // The upload rate must be strictly above its threshold, so a rate equal to the threshold
    // fails, unlike the device check.
    boolean isUploadEligible =
        uploadResult.results == ValueState.AVAILABLE
            && ((Number) uploadResult.values).floatValue()
                > ((Number) FloatSettingProvider.uploadRateThreshold.getValue()).floatValue();

    // Unboxing throws NullPointerException if the gate value is null.
    boolean isEnabled = (Boolean) FeatureGate.enabled.getValue();

    // All three checks are evaluated before they are combined, so every setting is read even when
    // an earlier check fails.
    return isDeviceEligible && isUploadEligible && isEnabled;
  }

  @Override
  public void prepare() {
  }
}
