/*
 * Bundles video compression settings, with a 1920 by 1920 default size, optional bitrate, trims
 * and callback.
 */
package app.ui

data class CompressVideoConfig (
    val width: Int = 1920,
    val height: Int = 1920,
    val workSpacePath: String,
    val outBps: Int? = null,
    val vTrimIn: IntArray?,
    val vTrimOut: IntArray?,
    val callback: VideoCompressCallback?, ) : CompressConfig
