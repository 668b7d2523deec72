/*
 * Hooks the landscape feed player into its activity's lifecycle. Only finish does any work: every
 * other callback is a no-op, onWrapContext passes the context through, and onKeyDown never
 * consumes a key. On finish, it first notifies the current video view if that view handles host
 * finishing. Then, with both transition flags on and this activity on top of the stack, it
 * captures the current frame into a bitmap for a TransitionBitmapCallback.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.view.KeyEvent
import android.view.SurfaceView
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.foundation.activity.BaseActivity
import com.ss.android.ugc.aweme.feed.landscape.component.LandscapeFeedPlayerComponent
import java.lang.ref.Reference
import java.lang.ref.WeakReference

class LandscapeFeedLifecycle(val component: LandscapeFeedPlayerComponent) :
    ActivityLifecycleHook {

    override fun finish() {
        // This runs whether or not the snapshot below happens, so the video view learns of
        // finishing even when no bitmap is taken.
        if (FixSurfaceControlBlack.enabled) {
            val videoView = component.getViewPagerAbility()?.getCurrentPage()?.getVideoHolder()?.getVideoView()
            if (videoView is SupressInvalidSurfaceViewBehavior) {
                videoView.onHostFinish()
            }
        }

        // 转场动画
        if (ExperimentFlags11.transitionEnabled) {
            if (LandscapeExitSnapshotFlag.enabled) {
                // Only the activity on top of the stack takes a snapshot; a finishing activity
                // underneath returns here.
                if (component.getContext() != ActivityStack.top()?.getActivity()) {
                    return
                }

                val view = component.getViewPagerAbility()?.getCurrentPage()?.getVideoHolder()?.getVideoView()
                    ?: return
                val callback = TransitionBitmapCallback(component)
                try {
                    // The holder keeps only a weak reference, so the callback is read back from it
                    // and null-checked before use.
                    PixelCopyCallbackHolder.callbackRef = WeakReference(callback)
                    if (view is BaseVideoSurfaceView) {
                        // BaseVideoSurfaceView supplies the bitmap itself, and the callback gets
                        // it at once. A null bitmap or a cleared reference ends finish without a
                        // snapshot.
                        val bitmap = view.getBitmap()
                        if (bitmap != null) {
                            val reference: Reference<*>? = PixelCopyCallbackHolder.callbackRef
                            val activeCallback = reference?.get() as BitmapCallback10?
                            if (activeCallback != null) {
                                activeCallback.onBitmapReady(bitmap)
                                return
                            }
                        }
                    } else if (view is SurfaceView) {
                        // A plain SurfaceView is copied at half its width and height, so 1080x2400
                        // becomes a 540x1200 bitmap.
                        val bitmap = Bitmap.createBitmap(
                            (view.getWidth() / 2.0).toInt(),
                            (view.getHeight() / 2.0).toInt(),
                            Bitmap.Config.ARGB_8888
                        )
                        // The copy is started only on API 24 and above with a valid surface;
                        // otherwise the bitmap is left unused.
                        if (Build.VERSION.SDK_INT >= 24) {
                            val surfaceHolder = view.getHolder()
                            if (surfaceHolder != null) {
                                val surface = surfaceHolder.getSurface()
                                if (surface != null && surface.isValid()) {
                                    // The result goes to PixelCopyListener through a handler bound
                                    // to the main looper.
                                    TextUtils6.pixelCopy(
                                        view,
                                        bitmap,
                                        PixelCopyListener(bitmap),
                                        BPEAHandler(Looper.getMainLooper()),
                                        EncodedString("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP+8apPdkga2yA1nZ+ANvhj4P4U2Q1ePyIQZuvHh", null)
                                    )
                                    return
                                }
                            }
                        }
                    }
                } catch (e: Throwable) {
                    // Any failure during capture is logged under common_feed, and finish then
                    // returns normally.
                    FeedLogger.instance.log("common_feed", "transition animation throw " + ExceptionFormatter.format(e))
                }
            }
        }
    }

    override fun onPreCreate(activity: BaseActivity?) = Unit

    override fun onPostCreate(activity: BaseActivity?) = Unit

    override fun onBeforeRender(activity: BaseActivity?) = Unit

    override fun onFirstFrame(activity: BaseActivity?) = Unit

    override fun onWrapContext(context: Context?): Context? {
        return context
    }

    override fun onAttachContext(activity: Activity?, context: Context?) = Unit

    override fun onCreate() = Unit

    override fun onCreateView(bundle: Bundle?) = Unit

    override fun onStart() = Unit

    override fun onShow() = Unit

    override fun onResume() = Unit

    override fun onPause() = Unit

    override fun onHide() = Unit

    override fun onStop() = Unit

    override fun onSaveInstanceState(bundle: Bundle?) = Unit

    override fun onRestoreState(activity: BaseActivity?, bundle: Bundle?) = Unit

    override fun onRestoreInstanceState(bundle: Bundle?) = Unit

    override fun onPreSave(activity: BaseActivity?, bundle: Bundle?) = Unit

    override fun onDestroyed(activity: BaseActivity?) = Unit

    override fun onDetach() = Unit

    override fun onRelease() = Unit

    override fun onWindowFocusChanged(activity: BaseActivity?, z: Boolean) = Unit

    override fun onLowMemory() = Unit

    override fun onConfigurationChanged(activity: BaseActivity?, configuration: Configuration?) = Unit

    override fun onEnterBackground(activity: BaseActivity?) = Unit

    override fun onReleasePlayer() = Unit

    override fun onEnter(activity: BaseActivity?) = Unit

    override fun onLeave(activity: BaseActivity?) = Unit

    override fun onPlayerStart() = Unit

    override fun onPlayerStop() = Unit

    override fun onAfterSwitch(activity: BaseActivity?) = Unit

    override fun onKeyDown(i: Int, keyEvent: KeyEvent?): Boolean {
        return false
    }

    override fun onReceiveResult(i: Int, intent: Intent?) = Unit

    override fun onActivityResult(i: Int, i1: Int, intent: Intent?) {}
}
