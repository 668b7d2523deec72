/*
 * Chosen element pairing a prompt with absolute and local image paths.
 */
package app.ui

data class HiddenTextElement(
    val prompt: String,
    val deviceImageAbsolutePath: String?,
    val deviceImageLocalPath:String?,
) : AliveButtonListener
