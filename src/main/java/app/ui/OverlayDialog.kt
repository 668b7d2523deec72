/*
 * Full-screen dialog that hosts a LynxOverlayView and routes each touch. When touchState is set,
 * dispatchTouchEvent first feeds the event into that state's velocity tracker and gesture fields
 * and emits the overlay events. After that, a touch the overlay claims goes to this dialog, and a
 * touch another registered overlay claims goes to that dialog. Everything else goes to the
 * fragment or activity behind entry 0 of DialogRegistry.entries, shifted by that entry's top
 * offset. Note that isTouchInOverlay both tests the point and delivers the event, because it calls
 * the overlay's touch handler.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.zenlafen.xelement.overlay.LynxOverlayView
import com.ss.android.ugc.tiktok.lite.R

class OverlayDialog(context: Context, val overlayView: LynxOverlayView) : BaseDialog(context, R.style.kg) {
    /**
     * When this is null, dispatchTouchEvent skips gesture tracking and both overlay events
     * entirely.
     */
    var touchState: OverlayTouchState? = null
    /**
     * This is read only when this dialog is entry 0 of DialogRegistry.entries, to find the
     * fragment that receives passed-through touches.
     */
    var fragmentTag: String? = null
    var key: Number = 1
    /**
     * Resolved once, on first use; it is 0 when the platform exposes no status_bar_height
     * dimension.
     */
    val topInset: Lazy<Number> = lazy {
        // 状态栏高度
        val resources = context.resources
        val resId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resId > 0) resources.getDimensionPixelSize(resId) else 0
    }

    /**
     * Returns false at once when overlayView.LLILLIZIL is false. Otherwise, when the eventThrough
     * check applies, the point must lie strictly inside some child, measured as the overlay's
     * left/top plus the child's position and translation. For example, with the overlay at top 100
     * and a child at top 30 with height 50, only y strictly between 130 and 180 passes. The event
     * is then shifted into overlay coordinates for LLJJJJ.onTouch and shifted back; a null handler
     * counts as false.
     */
    fun isTouchInOverlay(event: MotionEvent): Boolean {
        val x = event.getX()
        val y = event.getY()
        val view = overlayView
        if (view.LLILLIZIL) {
            val checkChildren = if (!view.LLILZIL) view.eventThrough(x, y) else view.LLILZ || view.eventThrough(x, y)
            if (checkChildren) {
                // 触点必须落在某个子节点范围内
                var childContainsPoint = false
                for (child in view.mChildren) {
                    if (view.getLeft() + child.getLeft() + child.getTranslationX() < x
                        && view.getLeft() + child.getLeft() + child.getTranslationX() + child.getWidth() > x
                        && view.getTop() + child.getTop() + child.getTranslationY() < y
                        && view.getTop() + child.getTop() + child.getTranslationY() + child.getHeight() > y
                    ) {
                        childContainsPoint = true
                        break
                    }
                }
                if (!childContainsPoint) return false
            }
        } else {
            return false
        }

        val moveX = overlayView.getLeft().toFloat()
        val moveY = overlayView.getTop().toFloat()
        event.offsetLocation(-moveX, -moveY)

        val originHandled = overlayView.LLJJJJ?.onTouch(event, overlayView) ?: false
        event.offsetLocation(moveX, moveY)
        return originHandled
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val touch = this.touchState
        if (touch != null) {
            val state = touch.overlayView

            // 更新手势速度追踪器
            val tracker = state.LLJJI
            tracker?.addMovement(event)

            // LLILL records the phase: 0 on down, 1 on move and 2 on up. Other actions, such as
            // cancel, leave it unchanged.
            when (event.getAction()) {
                MotionEvent.ACTION_DOWN -> {
                    state.LLILL = 0
                    if (state.LLJILLL) {
                        state.LLJI = null
                        val hitTarget = state.hitTest(event.getX(), event.getY())
                        state.LLJIJIL = state.LJJIJL(hitTarget)
                        state.LLJJIJIIJIL = null
                        state.LLJJIII = event.getX()
                        state.LLJJIJI = event.getY()
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    state.LLILL = 1
                    // LLJJIJIIJIL is reset to null on each down and set only once, on the first
                    // move with any displacement, so that decision holds for the rest of the
                    // gesture.
                    if (state.LLJILLL && state.LLJJIJIIJIL == null) {
                        // 首次出现位移时判定手势方向
                        if (java.lang.Math.abs(event.getY() - state.LLJJIJI) > 0.0f || java.lang.Math.abs(event.getX() - state.LLJJIII) > 0.0f) {
                            // With LLJI set, only downward movement counts. Without it, the
                            // vertical distance must exceed the horizontal one. In both cases a
                            // true LLJIJIL from the down-time hit test forces false.
                            val isVertical = if (state.LLJI != null) {
                                (!state.LLJIJIL) && ((event.getY() - state.LLJJIJI) > 0.0f)
                            } else {
                                (!state.LLJIJIL) && ((java.lang.Math.abs(event.getY() - state.LLJJIJI) > java.lang.Math.abs(
                                    event.getX() - state.LLJJIII
                                )))
                            }
                            state.LLJJIJIIJIL = isVertical
                            state.LLJJIJI = event.getY()
                        }
                    }
                }
                MotionEvent.ACTION_UP -> {
                    state.LLILL = 2
                }
            }

            // 更新速度计算（每次事件都更新）
            state.LLJJI?.computeCurrentVelocity(1000) // units per second

            // overlaymoved
            if (state.LLJILLL && state.LLJJIJIIJIL != false) {
                // overlaymoved uses view-local getX/getY and fires while the decision is still
                // null or true, never once it has resolved to false; overlaytouch below reports
                // raw screen coordinates instead.
                state.LJJIZ(
                    state.LJJIL(event.getX()),
                    state.LJJIL(event.getY()),
                    state.LLJJI?.getXVelocity() ?: 0.0f,
                    state.LLJJI?.getYVelocity() ?: 0.0f,
                    "overlaymoved"
                )
            }

            // overlaytouch
            if (state.LLJJ) {
                state.LJJIZ(
                    state.LJJIL(event.getRawX()),
                    state.LJJIL(event.getRawY()),
                    state.LLJJI?.getXVelocity() ?: 0.0f,
                    state.LLJJI?.getYVelocity() ?: 0.0f,
                    "overlaytouch"
                )
            }

            // 已判定为拖动手势时直接返回 false
            if (state.LLJJIJIIJIL == true) {
                // This call still hands the event to the overlay's touch handler, but its answer
                // is ignored and the dialog reports the event as unhandled.
                isTouchInOverlay(event)
                return false
            }
        }

        if (isTouchInOverlay(event)) {
            val result = super.dispatchTouchEvent(event)
            return result
        }

        val iterator = DialogRegistry.entries.iterator()
        while (iterator.hasNext()) {
            val otherDialog = iterator.next().dialog
            // isTouchInOverlay runs before the identity check, so every entry up to the first
            // match, this dialog included, receives the event through its overlay handler.
            if (!otherDialog.isTouchInOverlay(event) || this == otherDialog) {
                continue
            }

            // A dialog that claims the point handles the event with Dialog's own dispatch, which
            // bypasses its routing override.
            return otherDialog.superDispatchTouchEvent(event)
        }

        val allDialogEntries = DialogRegistry.entries
        if (allDialogEntries.isNotEmpty()) {
            val oldestDialog = ListProtector.get(allDialogEntries, 0).dialog
            val hostContext = oldestDialog.overlayView.mContext
            val hostActivity = ActivityUtils.findActivity(hostContext)
            val oldestFragmentTag = oldestDialog.fragmentTag
            // A non-empty tag selects fragment routing. The fragment is looked up only when the
            // activity is a HostActivity, and if none is found the event falls through to return
            // false rather than going to the activity.
            if (oldestFragmentTag != null && oldestFragmentTag.isNotEmpty()) {
                var fragment: Fragment? = null
                if (hostActivity is HostActivity) {
                    fragment = findFragmentByTag(
                        hostActivity.getSupportFragmentManager(),
                        oldestFragmentTag
                    )
                }
                if (fragment != null) {
                    val offset = oldestDialog.getTopOffset()
                    val yOffset = offset.toFloat()
                    // getTopOffset is zero or negative, so with a 63-pixel status bar the y
                    // coordinate grows by 63 before dispatch and is restored afterwards.
                    event.offsetLocation(-0.0f, -yOffset)
                    // DialogFragment 交给其 Dialog 分发
                    val dispatchResult = if (fragment is DialogFragment) {
                        fragment.getDialog()!!.dispatchTouchEvent(event)
                    } else {
                        // 普通 Fragment，通过 view.dispatchTouchEvent 分发
                        val fragmentView: View? = fragment.getView()
                        if (fragmentView != null) {
                            // 转换坐标
                            val location = IntArray(2)
                            fragmentView.getLocationOnScreen(location)
                            val viewX = location[0].toFloat()
                            val viewY = location[1].toFloat()
                            event.offsetLocation(-viewX, -viewY)
                            val result = fragmentView.dispatchTouchEvent(event)
                            // 恢复坐标
                            event.offsetLocation(viewX, viewY)
                            result
                        } else {
                            false
                        }
                    }
                    // 恢复坐标
                    event.offsetLocation(0.0f, yOffset)
                    return dispatchResult
                }
            } else if (hostActivity != null) {
                val offset2 = oldestDialog.getTopOffset()
                val yOffset2 = offset2.toFloat()
                event.offsetLocation(-0.0f, -yOffset2)
                val dispatchResult2 = hostActivity.dispatchTouchEvent(event)
                event.offsetLocation(0.0f, yOffset2)
                return dispatchResult2
            }
        }
        return false
    }

    override fun dismiss() {
        val ctx = getContext()
        // Dismissal is skipped once the host activity is finishing or destroyed, which leaves that
        // activity's window alone.
        if (ctx is Activity && (ctx.isFinishing() || ctx.isDestroyed())) {
            return
        }

        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val win = getWindow()
        if (win != null) {
            // -1 is MATCH_PARENT for both dimensions, so the dialog window fills its container and
            // receives the touches it then routes.
            win.setLayout(-1, -1)
        }
    }

    fun getTopOffset(): Int {
        // Returns 0 when both overlay flags are set; otherwise it returns the status bar height
        // negated, for example -63 for a 63-pixel bar.
        if (overlayView.LLILLJJLI && overlayView.LLILLL) {
            return 0;
        }
        return -topInset.value.toInt();
    }

    // 跳过本类的重写，直接调用 Dialog 的默认分发
    private fun superDispatchTouchEvent(event: MotionEvent): Boolean {
        return super.dispatchTouchEvent(event)
    }

    companion object {
        @JvmStatic
        fun findFragmentByTag(
            fragmentManager: FragmentManager,
            tag: String?
        ): Fragment? {
            // This manager is searched first, then each added fragment's child manager from
            // LJJLIIIJL(), depth-first. The first match is returned, or null if nothing matches.
            val fragmentByTag = fragmentManager.LJJJJZI(tag)
            if (fragmentByTag != null) {
                return fragmentByTag
            }

            // 递归查找已添加 Fragment 的子 FragmentManager
            for (f in fragmentManager.LJJLIIIJL()) {
                if (f.isAdded) {
                    val nestedFragment = findFragmentByTag(f.getChildFragmentManager(), tag)
                    if (nestedFragment != null) {
                        return nestedFragment
                    }
                }
            }
            return null
        }
    }
}
