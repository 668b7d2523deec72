/*
 * Holds the optimization switches for recording: nested beauty, effect and record configurations,
 * plus flags for forcing component laziness, the UI component delay level, the ALS optimization
 * with its logging, and the tools base-info config. Every field has a default, so callers can
 * override only the ones they need.
 */
package app.ui

data class OptimizationConfiguration(
    val beautyOptimizationConfiguration: BeautyOptimizationConfiguration = BeautyOptimizationConfiguration(),
    val effectOptimizationConfiguration: EffectOptimizationConfiguration = EffectOptimizationConfiguration(),
    val recordOptimizationConfiguration: RecordOptimizationConfiguration = RecordOptimizationConfiguration(false),
    val componentForceLazy: Boolean = false,
    val recordUiComponentsDelayLoad: OptimizationLevel = OptimizationLevel.DEFAULT,
    val openAlsOptimize: Boolean = false,
    val openAlsOptimizeLog: Boolean = false,
    val toolsBaseInfoConfigEnabled: Boolean = false
) {
    /**
     * Replaces the generated data-class toString with the same name=value listing built through
     * StringBuilderUtils. A newly added property must be appended here by hand, or it will be
     * missing from the output.
     */
    override fun toString(): String {
        return StringBuilderUtils.build(
            StringBuilderUtils.newBuilder()
                .append("OptimizationConfiguration(")
                .append("beautyOptimizationConfiguration=").append(beautyOptimizationConfiguration)
                .append(", effectOptimizationConfiguration=").append(effectOptimizationConfiguration)
                .append(", recordOptimizationConfiguration=").append(recordOptimizationConfiguration)
                .append(", componentForceLazy=").append(componentForceLazy)
                .append(", recordUiComponentsDelayLoad=").append(recordUiComponentsDelayLoad)
                .append(", openAlsOptimize=").append(openAlsOptimize)
                .append(", openAlsOptimizeLog=").append(openAlsOptimizeLog)
                .append(", toolsBaseInfoConfigEnabled=").append(toolsBaseInfoConfigEnabled)
                .append(')')
        )
    }
}
