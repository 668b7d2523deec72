package app.ui

data class CoverRenderConfig(
    /** Enable overlay text  */
    val needText: Boolean = true,
    /** Auto enhancement switch  */
    val autoEnhanceOn: Boolean? = null,
    /** Workspace path  */
    val workspace: String? = null,
    val nleData: Map<String, String> = emptyMap(),
    /** Needs sticker composition  */
    val needCompileSticker: Boolean = true,
) {
    /**
     * Logs show the name ImageSynthesisParam, not CoverRenderConfig, so log searches must use that
     * name.
     */
    override fun toString(): String =
        "ImageSynthesisParam(needText=$needText, autoEnhanceOn=$autoEnhanceOn, workspace=$workspace, " +
            "nleData=$nleData, needCompileSticker=$needCompileSticker)"
}
