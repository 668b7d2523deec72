package com.ss.android.ugc.aweme.creative.model

import com.ss.android.ugc.aweme.canvas.CanvasVideoData
import com.ss.android.ugc.aweme.creative.model.template.MvModel

/**
 * The model of a creation in progress: its template, its auto cut state and its canvas, when it has them.
 */
class CreativeModel {
    @JvmField
    var mvModel: MvModel? = null

    @JvmField
    var autoCutModel: AutoCutModel? = null

    var canvasVideoData: CanvasVideoData? = null
}
