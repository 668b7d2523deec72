package app.ui

import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.tux.icon.TuxIconView

/**
 * Holds loading-format state and has no logic of its own: an icon view, a state code that starts
 * at -1, three flags, and the Spark context and web model.
 */
class LoadingFormatState {
    private val logger by lazy { ALogger.createALogger("LoadingFormatState") }

    var loadingIconView: TuxIconView? = null

    var loadingState = -1

    var isDestroyed = false

    var isShowing = false

    var isAttached = false

    /** Spark上下文 */
    var sparkContext: SparkContext? = null

    /**
     * 广告web模型
     */
    var adContext: AdWebModel? = null
}
