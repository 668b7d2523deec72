/*
 * Gathers one URL's preload result, detail data and duration, and its atomic flag lets that URL be
 * reported at most once.
 */
package app.ui

import java.util.concurrent.atomic.AtomicBoolean

data class ImageReportContext(
    val url: String,
    var bizScene: String? = null,
    var preloadResult: Boolean? = null,
    var detailData: org.json.JSONObject? = null,
    val reported: AtomicBoolean = AtomicBoolean(false),
    var duration: Long = 0L
)
