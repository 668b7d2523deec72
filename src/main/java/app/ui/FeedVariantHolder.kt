/*
 * Lazily reads an experiment version once and maps indices 0 to 7 onto ExperimentVersion values.
 */
package app.ui

object FeedVariantHolder {
    val variantIndex = LazyFactory2.createLazy { Config44.experimentVersion }

    val variant: ExperimentVersion
        get() = when (variantIndex.value.toInt()) {
            0 -> ExperimentVersion.V0
            1 -> ExperimentVersion.V1
            2 -> ExperimentVersion.V2
            3 -> ExperimentVersion.V3
            4 -> ExperimentVersion.V4
            5 -> ExperimentVersion.V5
            6 -> ExperimentVersion.V6
            7 -> ExperimentVersion.V7
            else -> ExperimentVersion.V0
        }

    /**
     * True for any positive index, including values above 7 that the variant getter maps to V0.
     */
    val isVariantEnabled: Boolean
        get() = variantIndex.value.toInt() > 0
}
