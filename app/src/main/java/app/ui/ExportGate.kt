package app.ui

object ExportGate {

    /**
     * isEnabled forces this when the object initializes and never reads it again.
     */
    val setting: Lazy<Int> = lazy { Field.default("ly_gray_video_canvas_pause_device") }

    /** True if the setting is 1; read once when the object is created. */
    val isEnabled = setting.value == 1
}
