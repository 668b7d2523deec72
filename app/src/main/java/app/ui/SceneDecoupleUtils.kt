package app.ui

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * What a SafActivity does through its scenes rather than itself.
 */
object SceneDecoupleUtils {
    /** The fragment manager of the activity's own container, beneath its scenes. */
    @JvmStatic
    fun containerFragmentManager(activity: SafActivity2): FragmentManager = activity.originSupportFragmentManager

    /** The last page has gone: the activity goes too. */
    @JvmStatic
    fun finishLastPage(activity: Activity) {
        if (activity is FragmentActivity) activity.supportFinishAfterTransition() else activity.finish()
    }
}
