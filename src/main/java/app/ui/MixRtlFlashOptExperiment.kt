/*
 * Exposes a boolean experiment flag, read once lazily and then fixed.
 */
package app.ui

@Settings("tako_markdown_mix_rtl_flash_opt")
internal object MixRtlFlashOptExperiment {
    val enabled by lazy { ExperimentReader.getBoolean(MixRtlFlashOptExperiment::class.java) }
}
