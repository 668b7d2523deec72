/*
 * Sends a report for a POI review through the shared report service, filling fields only when the
 * service hands back a ReportParams.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi

import org.json.JSONObject

object PoiReviewReporter {
    const val REPORT_TYPE_POI = 0

    fun report(model: PoiReviewsApi.PoiReviewModel) {
        val reportService = ReportServiceProvider.get()
        reportService.report {
            if (it is ReportParams) {
                it.scene = "4"
                it.type = "poi_detail_comment"
                it.logExtra = null
                // Business id is the review's aweme id, while target id comes from awemeStruct; a
                // missing author uid becomes an empty string.
                it.setBusinessId(model.aweme?.awemeId)
                it.setReportType(1)
                it.setAuthorId(model.awemeStruct?.authorUid ?: "")
                it.setReportWords(
                    JSONObject().apply {
                        put("forward_id",  model.forwardId ?: "")
                    }.toString()
                )
                it.setTargetId(model.awemeStruct?.awemeId)
                it.setTargetUserId(model.author?.uid ?: "")
            }
        }
    }

}
