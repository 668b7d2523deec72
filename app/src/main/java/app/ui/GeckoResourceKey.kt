/*
 * Names a resource file by channel and relative path, with a default channel.
 */
package app.ui

data class GeckoResourceKey @JvmOverloads constructor(val channel: String = "ai_theater_creation_img_res", val fileRelativePath: String)
