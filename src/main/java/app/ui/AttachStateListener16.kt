/*
 * Dispatches a view's attach and detach callbacks to one of several owner types, chosen by the
 * integer kind and reached by casting owner, so a kind paired with the wrong owner throws
 * ClassCastException. Kind 0 re-shows a loading footer on attach, and on detach cancels its
 * pending runnable and detaches the footer. Kind 1 does work only on detach, where it tears down
 * the cover manager's spark view, snapshot bitmap, anchor listener, lifecycle and subscriptions.
 * Kind 3 moves a lifecycle registry to RESUMED on attach and DESTROYED on detach.
 */
package app.ui

import android.view.View
import androidx.lifecycle.Lifecycle
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicFYPCardPerformanceOptSetting
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker

/** Attach-state listener shared by several owners; [kind] selects which owner type is handled. */
class AttachStateListener16 (
    private val owner: Any,
    private val kind: Int,
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow (v: View) {
        // Only kinds 0 and 3 act on attach; every other kind returns without effect.
        when (kind) {
            0 -> {
                (owner as LoadingPlaceholder).footer?.let { footer ->
                    if (footer.parent != null && footer.visibility == View.VISIBLE) {
                        // The footer is shown only while it still has a parent and is visible, so
                        // a removed or hidden footer is not brought back.
                        footer.show()
                    }
                }
            }
            1 -> { Unit }
            2 -> { Unit }
            3 -> {
                (owner as AttachedLifecycleOwner).lifecycleRegistry.currentState = Lifecycle.State.RESUMED
            }
            else -> Unit
        }
    }

    override fun onViewDetachedFromWindow (v: View) {
        when (kind) {
            0 -> {
                with(owner as LoadingPlaceholder) {
                    // Removing the pending runnable keeps it from running after the view has left
                    // the window.
                    HandlerHook.viewRemoveCallbacks(target, removeRunnable)
                    footer?.detach()
                }
            }
            1 -> {
                val manager = owner as LinkMicFeedCoverViewManager
                LiveLogger.info("LinkMicFeedCoverViewManager", "onViewDetachedFromWindow ${manager.key}")
                // The listener unregisters itself, so this teardown runs at most once for this
                // view.
                v.removeOnAttachStateChangeListener(this)
                manager.anchorView?.removeOnLayoutChangeListener(manager.layoutChangeListener.value)
                manager.sparkView?.let { sparkView ->
                    SparkViewUtils.onViewDetached(sparkView)
                    // With the preload option on, the spark view goes back to the shared cache for
                    // reuse and the manager drops it; otherwise it is released in place.
                    if (LinkMicFYPCardPerformanceOptSetting.preloadOptEnable()) {
                        sparkView.sparkContext?.removeDependency(CoverPreloadDependency::class.java)
                        LinkMicCoverCache.recycle(sparkView)
                        manager.sparkView = null
                    } else {
                        sparkView.release(true)
                    }
                }
                manager.snapshot?.let { snapshot ->
                    if (LinkMicCoverCache.snapshotRef?.get() == snapshot) {
                        LinkMicCoverCache.snapshotRef = null
                    }
                    if (manager.shouldRecycleBitmap()) {
                        snapshot.capture?.second?.let { bitmap ->
                            bitmap.recycle()
                            BitmapCrashChecker.recordBitmapRecyclePoint(bitmap)
                        }
                    }
                    manager.snapshot = null
                }
                manager.anchorView = null
                // The cover lifecycle is destroyed and subscriptions cleared after all view
                // references are dropped.
                manager.coverLifecycle.onDestroy()
                manager.subscriptions.clear()
            }
            2 -> { Unit }
            3 -> {
                (owner as AttachedLifecycleOwner).lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
            }
            else -> Unit
        }
    }
}
