/*
 * Groups a style key, raw and translated prompts, property schemas and values, and style, preset
 * and workflow identifiers; the optional strings default to empty.
 */
package app.ui

data class CKEI2VKeyFrameI2IInfo(
    val styleKey: String,
    val userInputRawPrompt: String,
    val translatedPrompt: String = "",
    val propertyListSchemas: String,
    val propertys: Any?,
    val styleResourceId: String = "",
    val presetResourceId: String = "",
    val presetPrompt: String = "",
    val workflowTaskId: String = ""
)
