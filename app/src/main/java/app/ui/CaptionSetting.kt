/*
 * Holds an Int setting loaded lazily through Field.default and cached for later reads.
 */
package app.ui

object CaptionSetting {

    val setting: Lazy<Int> = lazy { Field.default("ly_pauseplay_video_listimg_musiccard") }
}
