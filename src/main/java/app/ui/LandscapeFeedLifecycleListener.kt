/*
 * Hooks into the landscape feed activity's lifecycle, and finish is the only callback with any
 * behaviour. The others are empty, attachBaseContext returns its context unchanged and onKeyDown
 * always returns false. On finish it acts only for the current host activity with
 * ExperimentFlags19 enabled. It then hands each pager aweme's cached landscape video from shareVm
 * to LandscapeFeedUtils.applyLandscapeVideo. Last, it pushes the on-screen aweme and its cached
 * video into the component's view model.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import com.bytedance.ies.foundation.activity.BaseActivity
import com.ss.android.ugc.aweme.feed.landscape.component.LandscapeFeedDataLoadLogicComponent
import kotlin.jvm.internal.AwS361S0200000_2

class LandscapeFeedLifecycleListener(
    @JvmField val component: LandscapeFeedDataLoadLogicComponent,
) : ActivityLifecycleCallbacks {

    override fun onActivityReenter(i: Int, intent: Intent?) {
    }

    override fun onStart() {
    }

    override fun attachBaseContext(context: Context): Context {
        return context
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onAttached(baseActivity: BaseActivity) {
    }

    override fun onBackPressed(baseActivity: BaseActivity) {
    }

    override fun onStop() {
    }

    override fun onCreateLater(bundle: Bundle?) {
    }

    override fun onDestroy() {
    }

    override fun onDestroyed(baseActivity: BaseActivity) {
    }

    override fun onMultiWindowModeChanged(baseActivity: BaseActivity, z: Boolean) {
    }

    override fun onUserInteraction(baseActivity: BaseActivity) {
    }

    override fun onCreate(baseActivity: BaseActivity, bundle: Bundle?) {
    }

    override fun onUserLeaveHint(baseActivity: BaseActivity) {
    }

    override fun onWindowAttached(baseActivity: BaseActivity) {
    }

    override fun onPostResume() {
    }

    override fun onStarted(baseActivity: BaseActivity) {
    }

    override fun onPaused(baseActivity: BaseActivity) {
    }

    override fun onStopped(baseActivity: BaseActivity) {
    }

    override fun onSaveInstanceState(bundle: Bundle?) {
    }

    override fun onAttachedContext(activity: Activity, context: Context) {
    }

    override fun onLowMemory() {
    }

    override fun onConfigurationChanged(baseActivity: BaseActivity, configuration: Configuration) {
    }

    override fun onGainFocus() {
    }

    override fun onLoseFocus() {
    }

    override fun onPostCreate(baseActivity: BaseActivity, bundle: Bundle?) {
    }

    override fun onRecreate() {
    }

    override fun onRelease() {
    }

    override fun onDetached() {
    }

    override fun onSwitch() {
    }

    /**
     * Only the ExperimentFlags19 sub-flags detailEnabled and viewPagerEnabled decide which awemes
     * are restored and whether the view model is updated.
     */
    override fun finish() {
        val context = component.context
        val holder = ActivityStack2.currentHolder()
        // With no current holder, the comparison is made against null, so a non-null context
        // returns here.
        if (context != holder?.hostActivity) {
            return
        }
        if (!ExperimentFlags19.enabled) {
            return
        }
        val pagerAdapter = component.pagerAdapter
        if (pagerAdapter != null) {
            val awemeList = pagerAdapter.getAwemeList2()
            if (awemeList != null) {
                for (aweme in awemeList) {
                    // With detailEnabled, every aweme in the list is passed on, and continue skips
                    // the viewPager check. If shareVm is not a ListDataSource, a null map goes in
                    // and applyLandscapeVideo returns false without changes.
                    if (ExperimentFlags19.detailEnabled) {
                        val shareVm = component.shareVm
                        LandscapeFeedUtils.applyLandscapeVideo(aweme, (shareVm as? ListDataSource)?.cachedVideos())
                        continue
                    }
                    if (ExperimentFlags19.viewPagerEnabled) {
                        // The aweme on screen keeps its landscape video.
                        val currentAid = component.getViewPagerAbility()?.currentAweme()?.aid
                        // For example, with awemes A, B and C and B on screen, only A and C are
                        // passed to applyLandscapeVideo. A missing current aweme gives a null aid,
                        // which matches no non-null aid, so every aweme is passed.
                        if (currentAid != aweme.aid) {
                            val shareVm2 = component.shareVm
                            LandscapeFeedUtils.applyLandscapeVideo(aweme, (shareVm2 as? ListDataSource)?.cachedVideos())
                        }
                    }
                }
            }
        }
        // This runs even when the pager adapter or its list is null, as long as a current aweme
        // exists.
        if (ExperimentFlags19.viewPagerEnabled) {
            val viewPagerAbility = component.getViewPagerAbility()
            if (viewPagerAbility != null) {
                val aweme = viewPagerAbility.currentAweme()
                if (aweme != null) {
                    val viewModel = component.assemVmLazy.value
                    val shareVm3 = component.shareVm
                    if (shareVm3 is ListDataSource) {
                        val mapCachedVideos = shareVm3.cachedVideos()
                        if (mapCachedVideos != null) {
                            // The current aweme's aid is read again through getViewPagerAbility to
                            // pick its video. The view model is updated only when that aid has an
                            // entry in the map.
                            val video = mapCachedVideos[component.getViewPagerAbility()?.currentAweme()?.aid]
                            if (video != null) {
                                viewModel.setState(AwS361S0200000_2(aweme, video, 52))
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onActivityResult(i: Int, i2: Int, intent: Intent?) {
    }

    override fun onKeyDown(i: Int, keyEvent: KeyEvent?): Boolean {
        // Returning false leaves every key event unhandled by this listener.
        return false
    }

    override fun onRestoreInstanceState(bundle: Bundle?) {
    }
}
