package app.ui

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import com.bytedance.router.monitor.RouterPageMonitor
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.AFwS181S0000000_7

object MediaPickerHelper {
    val pendingUris = CopyOnWriteArrayList<Uri>()
    val pendingModels = ConcurrentHashMap<String, TikTokMediaModel>()
    var selectionLimit = -1

    fun hasPendingSelection(): Boolean =
        !pendingUris.isNullOrEmpty() && AlbumPickerOptimizeGate.isAlbumPickerOptimized()

    fun launchPhotoPicker(host: HostActivity, branch: MediaType?) {
        if (Build.VERSION.SDK_INT < 34) return

        val mimeTyps: Array<String> = when {
            HeicChooseUtils.isHeicEnabled() -> {
                MediaPickerConfigs.imageConfig.supportMimeTyps.toTypedArray().prepend("image/heif")
                    .plus("image/heic")
            }

            else -> {
                MediaPickerConfigs.imageConfig.supportMimeTyps.toTypedArray()
            }
        }
        val finalMimeTyps = when (branch!!) {
            MediaType.IMAGE_AND_VIDEO -> {
                mimeTyps.prepend("video/*")
            }

            MediaType.IMAGE -> {
                mimeTyps
            }

            MediaType.VIDEO -> {
                arrayOf("video/*")
            }
        }

        val intent = Intent("android.provider.action.PICK_IMAGES").apply {
            putExtra("android.provider.extra.PICK_IMAGES_MAX", MediaStore.getPickImagesMaxLimit())
            putExtra("android.intent.extra.LOCAL_ONLY", true)
            putExtra("android.intent.extra.MIME_TYPES", finalMimeTyps)
        }

        getSandboxService().appendDataFlowId(intent, 1207969301)
        if (intent.resolveActivity(host.packageManager) != null) {
            RouterPageMonitor.dispatcher
                .dispatchActivityOpReached(host, intent, "Activity_startActivityForResult_2")
            IntentSafetyChecker.check(intent, host)
            StartActivityProxy.startForResult(
                12353, intent, host,
                StartExtraInfo(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmgbI3ayjtq+wwhkcfBgI0ODPb91LyjQZq8ouckNS06t23ZNOe/7M1Ff6XRJJRA3q91QC+oNA==",
                    null
                )
            )
        } else {
            ConditionalRunner.report(AFwS181S0000000_7.`get$arr$`(344))
        }
    }
}
