/*
 * Runs the guide's loadGuide call between the begin and end of a named trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.mall.feedreach.ecvideoguide.EcVideoGuideAssem

suspend inline fun onViewCreatedLambda(assem: EcVideoGuideAssem): Unit {
    TraceSection.begin("EcVideoGuideAssem@5df3.onViewCreated$2$1")
    assem.loadGuide()
    TraceSection.end("EcVideoGuideAssem@5df3.onViewCreated$2$1")
}
