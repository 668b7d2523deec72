/*
 * Receives page, lifecycle and Spark callbacks and forwards them only while a tracked Aweme passes
 * isInvalidate(). updateAweme keeps currentAweme and keeps one PlayableAdLogger per ad id. Most
 * callbacks go through runIfAwemeValid, so they do nothing before a passing Aweme arrives.
 * awemeBound is set by bindAweme and cleared on resume.
 */
package app.ui

import com.bytedance.hybrid.spark.SparkContext
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentModel
import com.ss.android.ugc.aweme.feed.model.Aweme

class PlayableTracker : AnolePageCallbacks {
    var playableLogger: PlayableAdLogger? = null

    var currentAweme: Aweme? = null

    var awemeBound = false

    /**
     * A null Aweme, or one for which isInvalidate() is false, leaves the state unchanged. A new
     * logger is built only when the aid differs from the held logger's aweme. The same ad
     * therefore keeps its counters and timestamps across calls.
     */
    fun updateAweme(aweme: Aweme?) {
        if (aweme == null) {
            return
        }
        if (!aweme.isInvalidate()) {
            return
        }
        currentAweme = aweme
        if (aweme.aid != playableLogger?.aweme?.aid) {
            playableLogger = PlayableAdLogger(aweme)
        }
    }

    // Runs the action only while the current aweme passes the playable check
    fun runIfAwemeValid(function: () -> Unit) {
        // The check reads currentAweme into a local, so a later change to currentAweme cannot
        // alter the value being tested.
        val aweme = currentAweme
        if (aweme != null && aweme.isInvalidate()) {
            function.invoke()
        }
    }

    override fun onAwemeChanged(aweme: Aweme?) {
        updateAweme(aweme)
    }

    override fun onPageVisibilityChanged(visibility: Boolean) = runIfAwemeValid {
        lifeCycleUpdateVisible(visibility)
    }

    override fun onPageResume() {
        // Without a current Aweme the awemeBound flag stays as it is. Otherwise it is cleared even
        // when the check below fails.
        if (currentAweme == null) {
            return
        }
        awemeBound = false
        runIfAwemeValid {
            lifeCycleOnResume()
        }
    }

    override fun bindComponentModel(componentModel: AnoleComponentModel?) = runIfAwemeValid {
        trackView(componentModel)
    }

    override fun bindAweme(aweme: Aweme?) {
        if (aweme != null && aweme.isInvalidate()) {
            updateAweme(aweme)
            awemeBound = true
            val logger = playableLogger
            if (logger != null && logger.showTime != -1L) {
                logger.showTime = System.currentTimeMillis()
            }
        }
    }

    /**
     * Returns -1 when no logger exists yet, so callers can tell "no ad" apart from the logger's
     * own states.
     */
    override fun getRenderState(): Int {
        return playableLogger?.renderState ?: -1
    }

    override fun setPageActive(active: Boolean) = runIfAwemeValid {
        lifeCycleChangeActive(active)
    }

    override fun onPageCreate() = runIfAwemeValid {
        lifeCycleOnCreate()
    }

    override fun onPageStart() = runIfAwemeValid {
        lifeCycleOnStart()
    }

    override fun onPageStop() = runIfAwemeValid {
        lifeCycleOnStop()
    }

    override fun onPageDestroy() = runIfAwemeValid {
        lifeCycleOnDestroy()
    }

    override fun onSparkReady(context: SparkContext?) = runIfAwemeValid {
        trackSparkContext(context)
    }

    override fun onSparkError(context: SparkContext?, error: Int, description: String?) = runIfAwemeValid {
        trackSparkError(context, error, description)
    }

}
