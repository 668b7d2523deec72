/*
 * Makes the camera preview fill its container. It gives the container rounded corners and removes
 * rounding and fixed sizing from the preview frame. When the device has no notch and reports a
 * nonzero free navigation height, it also clears the container's parent. It then asks the edit
 * layout host to lay out the preview at the current screen width and height, and always returns
 * true.
 */
package app.ui

import account.AccountService
import android.view.View
import android.widget.FrameLayout

class FullFrameSurfaceSizeAdapter(
    private val surfaceProvider: () -> EditLayoutHost?,
    private val diContainer: DiContainer
) : SurfaceSizeAdapterHolder {

    /**
     * Evaluated once, on the first resetSurfaceSize call, so later changes to the screen info do
     * not alter it.
     */
    private val fixedOffset by lazy {
        !AccountService.screenInfo.hasNotch() && AccountService.screenInfo.freeNavHeight != 0
    }

    override fun resetSurfaceSize(
        targetRatio: AspectRatio?,
        container: View,
        previewFrame: View,
        forceRefresh: Boolean
    ): Boolean {
        CornerRadiusUtil.setCornerRadius(container, 20f.dp)
        CornerRadiusUtil.setRadius(previewFrame, 0f)
        previewFrame.layoutParams =
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)

        if (fixedOffset) {
            val parentView = container.parent
            // A parent that is only a ViewParent and not a View is left untouched.
            if (parentView is View) {
                parentView.also {
                    CornerRadiusUtil.setRadius(it, 0f)
                    it.layoutParams =
                        FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT
                        )
                }
            }
        }

        // When the provider returns null, no layout runs, yet the method still reports true.
        surfaceProvider()?.run {
            // The screen info is refreshed right before the width is read and again before the
            // height is read.
            AccountService.screenInfo.refresh()
            val parentWidth = AccountService.screenInfo.width
            AccountService.screenInfo.refresh()
            val parentHeight = AccountService.screenInfo.height

            this.layoutPreview(parentWidth, parentHeight, container)
        }
        return true
    }
}
