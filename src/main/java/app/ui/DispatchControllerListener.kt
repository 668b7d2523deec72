/*
 * Passes image load events to one of three behaviours chosen by kind, casting target to the
 * matching type; any other kind uses the base listener. Kind 0 schedules a task on failure and
 * ignores success, kind 1 relays the outcome to an Emitter, and kind 2 changes the cover view's
 * background.
 */
package app.ui

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import com.ss.android.ugc.aweme.inbox.bulletin.assem.preview.BulletinEditPreviewAssem
import com.ss.android.ugc.tiktok.addyours.hub.assem.AddYoursHubItemCellAssem
import kotlin.jvm.internal.AwS551S0100000_24

// Image load listener shared by several callers; [kind] selects the behaviour.
class DispatchControllerListener(var target: Any, val kind: Int)
    : BaseImageListener3() {

    /**
     * Only kind 1 skips the base submit handling.
     */
    override fun onSubmit(uri: Uri, request: View) {
        if (kind == 1) {
            return
        }
        super.onSubmit(uri, request)
    }

    override fun onFailure(uri: Uri, request: View, throwable: Throwable) {
        when (kind) {
            0 -> {
                // Schedules a task that wraps the assem, with a zero delay.
                ThreadDispatchHelper.runDelayed(
                    0L, AwS551S0100000_24(
                        target as BulletinEditPreviewAssem,
                        1090
                    )
                )
            }
            1 -> {
                // Events reach the emitter only while it is not disposed; success emits an empty
                // string.
                val emitter = target as Emitter
                if (!emitter.isDisposed()) {
                    emitter.onError(throwable)
                }
            }
            2 -> {
                // Failure puts the fallback drawable behind the cover; a final image clears it.
                val vm = target as AddYoursHubItemCellAssem
                vm.getCoverView().setBackgroundDrawable(vm.backgroundDrawable.value as Drawable)
            }
            else -> super.onFailure(uri, request, throwable)
        }
    }

    override fun onFinalImageSet(uri: Uri, request: View, imageInfo: ImageSize, animatable: Animatable?) {
        when (kind) {
            0 -> {
            }
            1 -> {
                val emitter = target as Emitter
                if (!emitter.isDisposed()) {
                    emitter.onNext("")
                }
            }
            2 -> {
                val vm = target as AddYoursHubItemCellAssem
                vm.getCoverView().setBackground(null)
            }
            else -> super.onFinalImageSet(uri, request, imageInfo, animatable)
        }
    }
}
