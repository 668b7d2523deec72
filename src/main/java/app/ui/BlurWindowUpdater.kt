/*
 * Runs as a task that, while the scene's panel state is visible, builds a translucent panel dialog
 * above the scene's view when none exists, positions it from the view's screen coordinates, sets
 * up blur and shows it. It then refreshes the height config with the panel content. The body runs
 * inside a trace section, and throwables go to ExceptionGuard and are rethrown only when not
 * consumed. The dialog, anchor and blur listener live on the shared heightConfig, so later runs
 * skip construction and only show the stored dialog.
 */
package app.ui

import android.app.Dialog
import android.os.Build
import android.view.Gravity
import android.view.WindowManager

/**
 * Shows the blurred window anchored to the scene's view while the mention panel is visible.
 */
class BlurWindowUpdater(
    val scene: CommentPresenter
) : Runnable {

    override fun run() {
        TraceUtils.beginSection("InputMentionPanelScene@f5f2.initObserver$2\$1")
        try {
            showBlurredWindow()
        } catch (e: Throwable) {
            // Rethrow only what the guard does not consume
            if (!ExceptionGuard.consume(e)) throw e
        }
        // This is reached only when the body returns or the guard consumed the throwable.
        TraceUtils.endSection("InputMentionPanelScene@f5f2.initObserver$2\$1")
    }


    fun showBlurredWindow() {
        if (scene.stateHolder.value.state.visible) {
            val helper = scene.heightConfig
            val mView = scene.mView
            val backgroundBlurRadius = BlurredWindowHelper.BACKGROUND_BLUR_RADIUS
            // The height is 259dp converted to pixels and rounded, and it becomes the window
            // height below.
            val mainWindowHeight = PxUtils.roundPx(DimenUtils.dp2Px(259))
            run configure@{
                // Returning from the labeled block skips creation and showing when the dialog is
                // visible, but the height refresh after the block still runs.
                if (true == helper.dialog?.isShowing) return@configure
                helper.anchorView = mView
                // Create dialog if needed
                if (helper.dialog == null) {
                    // The dialog is created only when the helper holds none, so the window setup
                    // below happens once per stored dialog.
                    val dialog = Dialog(helper.context, android.R.style.Theme_Translucent_NoTitleBar)
                    dialog.setContentView(helper.contentView)
                    helper.dialog = dialog
                    // Configure window before the dialog is shown
                    val window = dialog.window ?: return@configure

                    val params =
                    WindowManager.LayoutParams().apply {
                        copyFrom(window.attributes)
                        // A panel type with the not-focusable and not-touch-modal flags leaves key
                        // focus with the window beneath and passes touches outside this window on
                        // to it.
                        type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL
                        flags = flags or
                                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL

                        window.setDimAmount(0f)
                        
                        // Calculate horizontal margin (12dp)
                        val horizontalMarginPx = 12 * helper.context.resources.displayMetrics.density
                        val horizontalMarginPxInt = horizontalMarginPx.toInt()
                        
                        // Get screen width and apply margin
                        val screenWidth = helper.context.resources.displayMetrics.widthPixels
                        // For example, a width of 1080px at density 3 gives a margin of 36px and a
                        // width of 1008px.
                        width = screenWidth - 2 * horizontalMarginPxInt  // 减去左右margin
                        height = mainWindowHeight
                        
                        // Get anchor view position on screen
                        val location = IntArray(2)
                        // With BOTTOM gravity, y counts up from the screen's bottom. With
                        // screenHeight 2400, anchorY 1800 and yOffset 0, y is 600, which puts the
                        // window's bottom edge at the anchor's top.
                        mView.getLocationOnScreen(location)
                        val anchorX = location[0]
                        val anchorY = location[1]
                        
                        // Get screen height
                        val screenHeight = helper.screenHeightLazy.value.toInt()
                        
                        // Window's left edge is placed at the anchor's left edge
                        gravity =  Gravity.BOTTOM or Gravity.START
                        x = anchorX
                        // Window's y (from bottom) = screenHeight - anchorY + yOffset
                        y = screenHeight - anchorY + helper.yOffset
                        
                        Logger.log("BlurredWindowHelper", "configureWindow: x = $x, y = $y")
                    }
                    // The parameters take effect only once they are assigned back to the window.
                    window.attributes = params
                    // 禁用系统默认的Dialog动画
                     helper.dialog?.window?.setWindowAnimations(0)


                    // Cross-window blur exists from API level 31; below that, or with blurEnabled
                    // false, applyBlur(false) is called instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && helper.blurEnabled) {
                        // An existing holder is reused; a new one gets helper.applyBlur as its
                        // callback.
                        helper.hostListener = helper.hostListener ?: CrossWindowBlurHelper(helper.windowManager, helper::applyBlur)
                        helper.hostListener?.apply {
                            windowManager.addCrossWindowBlurEnabledListener(blurListener)
                            // Apply initial state
                            onBlurChanged.invoke(windowManager.isCrossWindowBlurEnabled)
                        }
                    } else {
                        helper.applyBlur(false)
                    }
                }

                helper.dialog?.safeShow()
            }
            // This runs on every visible pass, including when the dialog was already showing.
            scene.heightConfig.refresh(scene.panelContent)
        }
    }

}
