/*
 * Measures how long a POI page stays open and reports the total, either as a
 * "ttls_poi_page_stay_time" event or, when useCallback is true, through onStayTimeChanged.
 * startTiming marks a start point, and stopTiming adds the time since that mark to stayTimeMillis.
 * The lifecycle observer set up in init stops timing and reports with changeByUser true when the
 * state is CREATED or INITIALIZED. In any other state it reports only if the page is finishing.
 * restoreState can seed the running total from a saved Bundle.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiCommonMobParams

class PoiPageStayTimer(
    lifecycle: Lifecycle,
    val onStayTimeChanged: ((stayTimeMillis: Long, changeByUser: Boolean) -> Unit)?,
    val useCallback: Boolean,
    val pageFinderExtData: PageFinderExtData?,
) {

    var startTimeMillis = 0L
    /**
     * This total builds up across start and stop pairs, and reportStayTime sends the whole value
     * each time it is called.
     */
    var stayTimeMillis = 0L

    /**
     * Read only on the event path, where its entries go into the event parameters before duration
     * and stay_time_source.
     */
    var mobParams: PoiCommonMobParams? = null

    init {
        // The observer is registered once, at construction, against the lifecycle it was given.
        ActivityStack2.getInstance().getLifecycleService().observe(lifecycle) { activity: Activity ->
            if (lifecycle.currentState == Lifecycle.State.CREATED || lifecycle.currentState == Lifecycle.State.INITIALIZED) {
                stopTiming()
                reportStayTime(true)
            } else {
                reportIfFinishing(activity, null)
            }
        }
    }

    fun stopTiming() {
        if (startTimeMillis.isValid()) {
            stayTimeMillis += System.currentTimeMillis() - startTimeMillis
        }
    }

    fun startTiming() {
        startTimeMillis = System.currentTimeMillis()
    }

    fun reportStayTime(changeByUser: Boolean) {
        if (stayTimeMillis.isValid()) {
            if (!useCallback) {
                // Because this is a linked map, the mob params come first, and a "duration" or
                // "stay_time_source" key among them is overwritten by the two puts after it.
                EventReporter38.onEvent(
                    "ttls_poi_page_stay_time",
                    linkedMapOf<String, String>().apply {
                        PoiMobParamsUtils.appendMobParams(mobParams, this)
                        put("duration", stayTimeMillis.toString())
                        // A changeByUser value of true is sent as "page_enter_background" and
                        // false as "page_leave".
                        put("stay_time_source", if (changeByUser) "page_enter_background" else "page_leave")
                    },
                    pageFinderExtData
                )
            } else {
                onStayTimeChanged?.invoke(stayTimeMillis, changeByUser)
            }
        }
    }

    fun restoreState(bundle: Bundle?) {
        // Any exception here is swallowed, and the current stayTimeMillis is then left as it was.
        runCatching {
            val playTimeInCurrentPage = bundle?.getLong("play_time_in_current_page")
            if (playTimeInCurrentPage.isValid() && playTimeInCurrentPage != null) {
                stayTimeMillis = playTimeInCurrentPage
            }
        }
    }

    /**
     * A non-null fragment takes precedence, and the activity argument is then ignored. Both paths
     * report with changeByUser false.
     */
    fun reportIfFinishing(activity: Context?, fragment: Fragment?) {
        if (fragment != null) {
            SafFragmentResolver2.resolve(fragment)?.let {
                val finishing = when (it) {
                    is ActivityContext2 -> it.activity.isFinishing
                    // A fragment page also counts as finishing when its hash code is registered as closing.
                    is FragmentHost6 -> it.fragment.activity?.isFinishing == true || (it.fragment as? SceneHost5)?.isFinishing() == true ||
                        ClosingPageRegistry.pageKeys.contains(((it.fragment as? SceneHost5)?.hashCode() ?: 0).toString())
                    is SceneInstance -> it.scene.mViewDestroyed
                }
                if (finishing) {
                    reportStayTime(false)
                }
            }
        } else {
            // When no fragment is given, only the activity's own isFinishing flag decides whether
            // to report.
            activity?.findActivity()?.let {
                if (it.isFinishing) {
                    reportStayTime(false)
                }
            }
        }
    }
}
