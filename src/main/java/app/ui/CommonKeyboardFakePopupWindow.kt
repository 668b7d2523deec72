/*
 * Tracks the soft keyboard through a zero-width, full-height popup, whose global layout callback
 * compares a reference height with the bottom of the visible display frame. When that gap exceeds
 * one sixth of the reference and this popup's activity is the current host, the gap goes to
 * animationCallback through onOffset and a main-looper message for onKeyboardHeightChanged, and is
 * also persisted in a shared Keva repo. When the gap shrinks again, keyboardShowing and
 * lastKeyboardHeight make onKeyboardHidden fire once per shown period.
 */
package app.ui

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.ILandscapeFeedService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.lite.R

class CommonKeyboardFakePopupWindow(
    c: HostActivity,private val anchorView: View?
) :
    ScenePopupWindow(),
    ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Gap threshold divisor: with a reference of 2000 px, a gap above 333 px counts as a keyboard.
     */
    private val thresholdDivisor: Int = 6
    private var lastKeyboardHeight = 0
    private val visibleFrame: Rect = Rect()
    var animationCallback: AnimationCallback? = null
    private val context: Context = c
    private var keyboardShowing = false
    private var keyboardHeight = 0
    /**
     * The main looper means onKeyboardHeightChanged runs on the UI thread after the current layout
     * pass.
     */
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == MSG_KEYBOARD_SHOWN) {
                animationCallback?.onKeyboardHeightChanged(msg.arg1)
            }
        }
    }
    /**
     * Zero width keeps the window out of the way, while INPUT_METHOD_NEEDED with ADJUST_RESIZE
     * makes the window resize around the keyboard, so its visible frame shows the keyboard's top
     * edge.
     */
    init {
        val root = View(c).also { v ->  v.id = R.id.lkj}

        contentView = root
        width = 0
        height = ViewGroup.LayoutParams.MATCH_PARENT
        setBackgroundDrawable(ColorDrawable(0))

        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        inputMethodMode = INPUT_METHOD_NEEDED
        windowLayoutType = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG
    }
    override fun onGlobalLayout() {
        val heightAboveKeyboard: Int
        // keyboardHeight holds the reference height, not the keyboard's, and is looked up only
        // while still zero.
        if (keyboardHeight == 0) {
            var decorViewHeight = 0
            val container =
                TuxDialogHelper.findActivity(
                    context
                )
                    ?.findViewById<View>(R.id.eir)
            if (container != null) {
                decorViewHeight = container.height
            } else {
                val cur = ActivityStack.getTopHost()
                val stackContainer = cur?.getActivity()?.let {
                    TuxDialogHelper.findActivity(
                        it
                    )
                }?.window?.decorView?.findViewById<View>(R.id.eir)
                // Falls back to the screen height when neither activity has the container view.
                if (stackContainer == null) {
                    decorViewHeight =
                        ViewVisibility.getScreenHeight(
                            TuxDialogHelper.findActivity(context)
                        )
                }

                else
                    decorViewHeight = stackContainer!!.height
            }
            keyboardHeight = decorViewHeight
        }
        // A non-null anchorView replaces the reference with its own height on every pass.
        anchorView?.let {
            keyboardHeight = it.height
        }
        contentView.getWindowVisibleDisplayFrame(visibleFrame)
        // Raising the reference to the frame bottom keeps the gap from going negative.
        if (visibleFrame.bottom > keyboardHeight) {
            keyboardHeight = visibleFrame.bottom
        }
        // Example: reference 2000 and frame bottom 1200 give a gap of 800.
        heightAboveKeyboard = keyboardHeight - visibleFrame.bottom

        val activity = TuxDialogHelper.findActivity(context)
        val isLandscape = activity?.let { pluggableSpi<ILandscapeFeedService>()?.isLandscapeActivity(it) } == true

        // Outside landscape, a gap above 0.62 of the reference ends the pass with no state change;
        // for 2000 that means anything over 1240.
        if (!isLandscape && heightAboveKeyboard > 0.62 * keyboardHeight) {
            return
        }
        val layoutHeightChanged = heightAboveKeyboard > (keyboardHeight / thresholdDivisor)
        val topHost = ActivityStack.getCurrentHost()
        // Only matches when context is itself the activity resolved from the current host.
        if (topHost?.getActivity()?.let { TuxDialogHelper.findActivity(it) } == context) {
            if (layoutHeightChanged) {
                keyboardShowing = true
                // Only growth posts a message, and removeMessages leaves just the newest height
                // pending.
                if (heightAboveKeyboard != lastKeyboardHeight) {
                    if (heightAboveKeyboard > lastKeyboardHeight) {
                        val message = handler.obtainMessage(MSG_KEYBOARD_SHOWN)
                        message.arg1 = heightAboveKeyboard
                        handler.removeMessages(MSG_KEYBOARD_SHOWN)
                        handler.sendMessageDelayed(message, 0)
                    }
                }

                if (lastKeyboardHeight != heightAboveKeyboard) {
                    if (heightAboveKeyboard > 0) {
                        animationCallback?.onOffset(heightAboveKeyboard)
                        // The companion cache, shared by all instances, is read before Keva, so
                        // the stored value is rewritten only when the height differs.
                        val savedHeight = if(savedKeyboardHeight != 0)  savedKeyboardHeight else keva.getInt("key_board_height", 0)
                        if (savedHeight != heightAboveKeyboard)  {
                            savedKeyboardHeight = heightAboveKeyboard
                            keva.storeInt("key_board_height",heightAboveKeyboard)
                        }
                    }
                }
                lastKeyboardHeight = heightAboveKeyboard
            } else {
                // The keyboardShowing flag limits onKeyboardHidden to one call per shown period
                // and resets lastKeyboardHeight, so the next show is reported again.
                if (keyboardShowing) {
                    keyboardShowing = false
                    lastKeyboardHeight = 0

                    if (animationCallback != null) {
                        animationCallback!!.onKeyboardHidden()
                    }
                }
            }
        } else {
            //some other activity is in front
            if (keyboardShowing && !layoutHeightChanged) {
                keyboardShowing = false
                lastKeyboardHeight = 0
                if (animationCallback != null) {
                    animationCallback!!.onKeyboardHidden()
                }
            }
        }
    }
    companion object{
        private const val MSG_KEYBOARD_SHOWN = 1
        private var savedKeyboardHeight = 0
        private val keva = Keva.getRepo("common_keyboard_cache_value")
    }
}
