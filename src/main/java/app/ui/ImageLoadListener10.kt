/*
 * Reports a failed first load of the fragment's image through one of two failure events, chosen by
 * an A/B switch. After a successful load that is not the first draw, it restarts the fragment's
 * auto-hide timer. Both callbacks do their work inside mainThread.
 */
package app.ui

import android.graphics.drawable.Animatable
import android.net.Uri
import android.view.View

/**
 * ImageLoadListener10 - 图片加载监听器
 * 继承自BaseImageListener用于处理图片加载成功和失败回调
 */
class ImageLoadListener10(
    val fragment: PhotoModeFragment,
    val isFirstDraw: Boolean
) : BaseImageListener() {

    override fun onFailure(uri: Uri?, view: View?, throwable: Throwable?) {
        // Only the first draw reports a failure, so reloads made with isFirstDraw false fail
        // without any event.
        if (isFirstDraw) {
            mainThread {
                if (ShareABTestManager.enablePoworDrawer()) {
                    ShareEventManager.onHotBootPUdrawFail(
                        fragment.media,
                        fragment.form,
                        "image",
                        "LoadFailed",
                        throwable
                    )
                } else {
                    ShareEventManager.onHotBootPlayFail(
                        fragment.media,
                        fragment.form,
                        "image",
                        "LoadFailed",
                        throwable
                    )
                }

            }
        }
    }

    override fun onFinalImageSet(
        uri: Uri?,
        view: View?,
        imageInfo: ImageSize?,
        animatable: Animatable?
    ) {
        mainThread {
            // Only reloads re-arm the hide timer; a successful first draw leaves the controls as
            // onActivityCreated set them.
            if (!isFirstDraw) {
                fragment.scheduleAutoHide()
            }
        }
    }
}
