/*
 * Wraps fetchLabelData in a trace section for the label-data part of inspiration fetching and
 * returns its result unchanged.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

public suspend fun ImageInspirationDataManager.inspirationLabelData(arg: VideoPublishEditModel): Any? {
    TraceSection.begin("ImageInspirationDataManager@3f4f.fetchInspirationData\$2\$labelDataDeferred\$1")
    val result = fetchLabelData(arg)
    TraceSection.end("ImageInspirationDataManager@3f4f.fetchInspirationData\$2\$labelDataDeferred\$1")
    return result
}
