/*
 * Resumes feed playback when the fragment tagged CampusFlowFragment is destroyed, but only if a
 * school anchor click paused it first.
 */
package app.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * 监听 CampusFlowFragment 销毁，恢复播放
 */
class CampusFlowFragmentCallback : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentDestroyed(fm: FragmentManager, fragment: Fragment) {
        if (fragment.tag == "CampusFlowFragment") {
            if (SchoolAnchorHelper.campusFlowOpened) {
                AwemePlayer().resume()
                SchoolAnchorHelper.campusFlowOpened = false
            }
            // Unregisters only once the tagged fragment goes, so unrelated fragment destructions
            // keep it listening.
            fm.unregisterFragmentLifecycleCallbacks(this)
        }
    }
}
