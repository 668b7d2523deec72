/*
 * Handles hardware volume-key presses for a video progress bar component. On volume up or down it
 * first makes sure a shared tracker exists and records the press. It then schedules a delayed
 * report with the event type, direction, source group id and current volume ratio. Next it finds
 * the host container, which is either the nearest SAF container fragment or the activity. The
 * press is consumed only if the audio control is not ready, the progress bar is enabled, the app
 * is not suspended, realtime feed is off and one of three page checks passes.
 */
package app.ui

import android.app.Activity
import android.text.TextUtils
import android.view.KeyEvent
import androidx.fragment.app.Fragment
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.ss.android.ugc.aweme.feed.assem.progressbar.VideoProgressBarAssem
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.fromGroupId
import com.ss.android.ugc.aweme.getActivityFromContext
import kotlin.jvm.internal.CapturedLambda13

/**
 * Registered as a key listener for one assem; consumesKeys returns false, while onKeyDown reports
 * per press whether it handled it.
 */
class ComponentListener2(val assem: VideoProgressBarAssem) : FlexibleKeyDownListener {
    override fun consumesKeys(): Boolean = false

    /**
     * Returns true only when the press is consumed. Any other key code, or any failed check below,
     * returns false so the key keeps its normal behavior.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // 24 and 25 are Android's KEYCODE_VOLUME_UP and KEYCODE_VOLUME_DOWN.
        if (keyCode == 25 || keyCode == 24) {
            val viewModel = assem.progressBarVM2
            val isVolumeUp = keyCode == 24

            // Lazily create the shared tracker instance
            if (TrackerHolder.instance == null) {
                synchronized(TrackerHolder.lock) {
                    // Second null check inside the lock stops two threads that both passed the
                    // outer check from each creating an instance.
                    if (TrackerHolder.instance == null) {
                        TrackerHolder.instance = TrackerHolder()
                    }
                }
            }
            TrackerHolder.track()

            // Falls back to an empty string when the item or its aweme is null, so the report
            // always gets a non-null id.
            var fromGroupId = ""
            if ((viewModel.item as VideoItemParams?)?.aweme != null) {
                fromGroupId = (viewModel.item as VideoItemParams?)?.aweme?.fromGroupId ?: ""
            }

            // Posted 500 ms later whether or not the key ends up consumed, so every volume press
            // is reported.
            ViewUtils5.postDelayed(
                500L,
                BPEAHandler(),
                VolumeKeyReportTask(
                    viewModel.eventType,
                    if (isVolumeUp) "up" else "down",
                    fromGroupId,
                    AudioRouteUtils.getVolumeRatio()
                )
            )

            // Nearest SAF container fragment, looked up only when the host activity uses SAF
            var container: Any? = null
            var fragment: Fragment? = AssemExtensions.getFragment(assem)
            if (fragment != null) {
                val context = fragment.context
                val hostActivity = if (context != null) getActivityFromContext(context) else null
                // With the experiment on, any SafActivity counts; with it off, the activity must
                // also have enableSAF set.
                val usesSaf = if (SafExperiment.isEnabled()) {
                    hostActivity is SafActivity
                } else {
                    hostActivity is SafActivity && hostActivity.enableSAF
                }
                if (usesSaf) {
                    // Climbs parent fragments from the assem's own fragment and stops at the first
                    // SafContainerFragment; if none is found, container stays null.
                    do {
                        if (fragment is SafContainerFragment) {
                            container = fragment
                            break
                        }
                        fragment = fragment?.parentFragment
                    } while (fragment != null)
                }
            }

            val model = assem.progressBarVM2
            val audioControl = assem.audioControlView
            val activity = assem.mainHandlerLazy.value as Activity?
            if (audioControl?.controlHandler?.isReady != true &&
                (model.state as VideoProgressBarState).isEnabled &&
                !(AppSuspend.enabled.value as Boolean) &&
                !AudioPlayUtils.useRealtimeFeed
            ) {
                if (container == null) {
                    // Without a SAF container, the page checks run against the host activity
                    // instead.
                    container = activity
                }
                // Needs an ActivityMarker container on a page_feed host whose current fragment is
                // a FragmentMark that is shown, selected, active, focused or on a matching tab.
                val isLogFragment = container is ActivityMarker &&
                    AdSessionController.get(activity as PageHost).hasPageType("page_feed") &&
                    container.curFragment is FragmentMark<*> &&
                    ((container.curFragment as FragmentMark<*>).isFeedShown() ||
                        (container.curFragment as FragmentMark<*>).isFeedSelected() ||
                        (container.curFragment as FragmentMark<*>).isFeedActive() ||
                        (container.curFragment as FragmentMark<*>).isFeedFocused() ||
                        TabRegistry.instance.matchesTab((container.curFragment as FragmentMark<*>).currentTabKey()))
                val isDetailPage = activity is DetailPageProvider && AdSessionController.get(activity as PageHost).hasPageType("page_feed")
                val isOnFriendsTab = TextUtils.equals(TabChangeManagerProvider.getTabChangeManager(activity as PageHost).currentTab, "FRIENDS_FEED")

                // Any one of the three page checks is enough to take over the key.
                if (isLogFragment || isDetailPage || isOnFriendsTab) {
                    assem.progressBarVM2.sendProgressEvent(keyCode, true)

                    assem.progressView?.apply {
                        // The progress view is detached and made fully transparent while the
                        // volume UI is in use.
                        ViewHelper.detach(this)
                        alpha = 0f
                    }

                    // Volume down and volume up pass different selectors to CapturedLambda13 when
                    // reading the view-model state.
                    if (keyCode == 25) {
                        assem.audioControlView?.apply {
                            SubscribeHelper.readState(assem.progressBarVM2, CapturedLambda13(assem, 254))
                        }
                    } else {
                        assem.audioControlView?.apply {
                            SubscribeHelper.readState(assem.progressBarVM2, CapturedLambda13(assem, 253))
                        }
                    }
                    return true
                }
            }
        }
        return false
    }
}
