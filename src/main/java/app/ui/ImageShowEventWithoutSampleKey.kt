/*
 * Perf tracing event built from an image id, fixed name and ReportSource.TEA.
 */
package app.ui

internal data class ImageShowEventWithoutSampleKey(
    private val imageId: String,
) : PerfTracingEvent("aweme_im_image_show_full_report", imageId, ReportSource.TEA)
