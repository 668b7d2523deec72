/*
 * Handles the result of a media pick by taking the first chosen item, checking it, and sending it
 * on to a video cutout, photo edit or image cutout screen. Videos pass three checks in order: the
 * existing sticker count, then the minimum length, then the ten-minute maximum. The first check
 * that fails shows a toast, reports a failed selection and stops. Shoot way, content source,
 * content type and creative info come from the result intent, while the enter-from values are read
 * from the hosting activity's own intent. Each path that passes reports a successful selection
 * through reportSelectAsset before routing.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.creative.model.ame.AMEImageCutoutInput
import com.ss.android.ugc.aweme.creative.model.ame.AMEVideoCutoutInput
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.model.ShortVideoCommonParams
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.AwS567S0100000_5

/**
 * Holds the host activity, which is the context for toasts and routes and the source of the
 * enter-from extras.
 */
class AmeCutoutResultHandler(val activity: HostActivity) : ActivityCallbacks2 {

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent) {
        // Any result other than RESULT_OK, including a cancelled pick, is ignored.
        if (resultCode != Activity.RESULT_OK) return
        val mediaList = data.getParcelableArrayListExtra<MediaModel>("key_choose_media_data")
        // Nothing happens unless the list holds at least one item and the first item has a
        // non-empty path; only the first item is ever used.
        if (mediaList == null || mediaList.isEmpty()) return
        if (TextUtils.isEmpty(ListProtector.get(mediaList, 0).path)) return

        // The MediaManager instance is cleared as soon as the pick gets past these checks and
        // before the video checks, so a video that is then rejected still leaves it cleared.
        MediaManager.getInstance().clear()
        val mediaModel = ListProtector.get(mediaList, 0)
        // The sticker effect may be absent; it is passed on as it is to the cutout callback or the
        // photo edit page.
        val effect = data.getParcelableExtra<Effect>("key_custom_effect_sticker")

        // Missing or unreadable extras become empty strings, so these three values are never null
        // when passed to the cutout inputs.
        val shootWay = getStringExtraSafely(data, "shoot_way") ?: ""
        val contentSource = getStringExtraSafely(data, "content_source") ?: ""
        val contentType = getStringExtraSafely(data, "content_type") ?: ""
        val creativeInfo = CreationIdUtils.getCreativeInfo(data)

        if (mediaModel.isVideo) {
            val existVideoStickerCount = data.getIntExtra("key_ame_exist_video_sticker_count", 0)
            // Rejects when the count already on the video reaches the configured maximum; with a
            // maximum of 3, a count of 3 is refused and a count of 2 passes.
            if (existVideoStickerCount >= CreativeConfig.getInstance().maxVideoStickerCount) {
                val toastBuilder = CreativeToastBuilder()
                toastBuilder.message(
                    ViewUtils7.getFormattedString(
                        R.string.um,
                        CreativeConfig.getInstance().maxVideoStickerCount
                    )
                )
                val toast = ToastFactory.getInstance().createToast(activity, 3067, toastBuilder)
                (toast as Toast2).show()
                reportSelectAsset("video", false)
                return
            }

            // The minimum is configured in seconds and compared in milliseconds: with 2 seconds
            // the limit is 2000 ms, so a 1500 ms clip is refused.
            if (mediaModel.duration < TimeUnit.SECONDS.toMillis(
                    CreativeConfig.getInstance().minVideoStickerDurationSeconds.toLong()
                )
            ) {
                val toastBuilder = CreativeToastBuilder()
                toastBuilder.message(
                    ViewUtils7.getFormattedString(
                        R.string.ul,
                        CreativeConfig.getInstance().minVideoStickerDurationSeconds
                    )
                )
                val toast = ToastFactory.getInstance().createToast(activity, 3067, toastBuilder)
                (toast as Toast2).show()
                reportSelectAsset("video", false)
                return
            }

            // Clips longer than 600000 ms (ten minutes) are refused; a clip of exactly ten minutes
            // passes.
            if (mediaModel.duration > TimeUnit.MINUTES.toMillis(10L)) {
                val toastBuilder = CreativeToastBuilder()
                toastBuilder.messageRes(R.string.uk)
                val toast = ToastFactory.getInstance().createToast(activity, 3067, toastBuilder)
                (toast as Toast2).show()
                reportSelectAsset("video", false)
                return
            }

            reportSelectAsset("video", true)
            // Converts the configured seconds to milliseconds, so 15 becomes 15000.
            val maxDuration = CreativeConfig.getInstance().maxVideoStickerDurationSeconds * 1000
            val mediaPath = mediaModel.path ?: ""
            val videoCutoutInput = AMEVideoCutoutInput(
                shootWay,
                contentSource,
                contentType,
                mediaPath,
                0,
                maxDuration,
                creativeInfo
            )
            val route = SmartRouter.buildRoute(activity, "//ame/video_cutout")
            route.withParam("ame_cutout_input_key", videoCutoutInput)
            // The request code is used both for the route and inside the callback, which also
            // receives the effect and this handler.
            route.open(requestCode, EffectStickerResultCallback(requestCode, effect, this))
        } else {
            // Photos are reported as a successful selection without any count or duration check.
            reportSelectAsset("photo", true)
            // Non-video media whose type is 2 open the photo edit page directly; any other type
            // goes through the image cutout route.
            if (mediaModel.type == 2) {
                SchemeRouter4.getInstance().openAmePhotoEdit(
                    activity,
                    mediaModel,
                    creativeInfo,
                    effect,
                    ShortVideoCommonParams(
                        shootWay,
                        contentSource,
                        contentType,
                        creativeInfo.creationId,
                        0, 0, 0, 0,
                        "", null, "", "", ""
                    )
                )
            } else {
                // The enter-from extras are passed here as read, possibly null, while the
                // analytics event below substitutes empty strings for them.
                val imageCutoutInput = AMEImageCutoutInput(
                    mediaModel,
                    shootWay,
                    contentSource,
                    contentType,
                    ListProtector.get(mediaList, 0).path ?: "",
                    creativeInfo,
                    null,
                    getStringExtraSafely(activity.intent, "et_enter_from"),
                    getStringExtraSafely(activity.intent, "et_ame_enter_from"),
                    getStringExtraSafely(activity.intent, "bottomtab_from")
                )
                PublishReporter.sendEvent(
                    "add_asset_image_edit",
                    toMapOf(
                        "is_ame_data" to "1",
                        "enter_from" to (getStringExtraSafely(activity.intent, "et_enter_from") ?: ""),
                        "ame_enter_from" to (getStringExtraSafely(activity.intent, "et_ame_enter_from") ?: ""),
                        "bottomtab_from" to (getStringExtraSafely(activity.intent, "bottomtab_from") ?: "")
                    )
                )
                val route = SmartRouter.buildRoute(activity, "//ame/image_cutout")
                route.withParam("ame_image_cutout_input_key", imageCutoutInput)
                route.open(requestCode, CustomStickerCutoutCallback(requestCode, effect, this))
            }
        }
    }

    /**
     * Back presses are not handled here.
     */
    override fun onBackPressed() {}

    /**
     * The given callback is neither stored nor used.
     */
    override fun setResultCallback(callback: AwS567S0100000_5) {}

    /**
     * Sends one selection event: is_success is "1" or "0", error_code is the fixed "2", and
     * bottomtab_from comes from the host activity's intent or is empty.
     */
    fun reportSelectAsset(textureType: String, isSuccess: Boolean) {
        val bottomTabFrom = getStringExtraSafely(activity.intent, "bottomtab_from") ?: ""
        PublishReporter.sendEvent(
            "select_asset_add_camera_roll",
            toMapOf(
                "is_ame_data" to "1",
                "is_success" to (if (isSuccess) "1" else "0"),
                "texture_type" to textureType,
                "error_code" to "2",
                "bottomtab_from" to bottomTabFrom
            )
        )
    }

    companion object {
        @JvmStatic
        fun getStringExtraSafely(intent: Intent?, key: String): String? {
            return try {
                intent?.getStringExtra(key)
            } catch (e: Exception) {
                null
            }
        }
    }
}
