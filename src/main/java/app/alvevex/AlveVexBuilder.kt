/*
 * Assembles the pieces of an in-app push request and the record-page link that it can open.
 * buildMessage resolves the strings and a camera icon layered over a round background, then packs
 * them with the caller's cover drawables into a template. It pairs that template with a config
 * from buildConfig, whose id comes from a lazily read setting. buildCoverDrawables turns a cover
 * bitmap into a one-element drawable list, the same shape buildMessage accepts as contents.
 * buildRecordUri builds the deep link from the draft's music and sticker ids and adds a JSON map
 * of log values.
 */
package app.alvevex

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import app.ui.DimensionUtils
import app.ui.DpConverter
import app.ui.ErrorReporter
import app.ui.GradientDrawableBuilder
import app.ui.IconDrawableBuilder
import app.ui.AlveVexRequest
import app.ui.ListUtils
import app.ui.PostAgainHelper
import app.ui.PushShowState
import app.ui.RecordParamsHelper
import app.ui.RoundedBitmapDrawable
import app.ui.RoundedDrawable
import app.ui.ServiceLocator
import app.ui.mapOfPairs
import app.ui.toLayerWith
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker
import com.bytedance.tux.drawable.TuxIconDrawable
import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexConfig
import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexUITemplate
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R
import java.util.Collections

internal object AlveVexBuilder {
    /**
     * Each setting is read on the first access to .value and then cached for the life of the
     * object.
     */
    val configValueLazy = lazy { AlveVexSettings.configValue }
    val lazyDismissKey = lazy { AlveVexSettings.dismissKey }
    val fallbackValueLazy = lazy { AlveVexSettings.fallbackValue }

    var showState = PushShowState.NOT_SHOWN
    var lastShownTime: Long = -1

    fun buildMessage(activity: Activity, id: Int, title: String?, contents: List<Drawable?>?, text: Int, subTitle: String?, basePrice: Map<String?, Any?>?, cartPrice: Map<String?, Any?>?): AlveVexRequest {
        val mainText = activity.resources.getString(text)
        val linkText = activity.resources.getString(R.string.fhw)
        // The 20dp camera icon takes its tint from a theme attribute and is drawn on top of the
        // 40dp background built below.
        val iconDrawable: TuxIconDrawable = IconDrawableBuilder().apply {
            width = DimensionUtils.pixelsOf(DpConverter.dp(20))
            height = DimensionUtils.pixelsOf(DpConverter.dp(20))
            iconRes = R.raw.icon_camera_fill
            tintAttr = R.attr.z_
        }.build(activity)
        val linkDrawable: LayerDrawable = iconDrawable.toLayerWith(GradientDrawableBuilder().apply {
            width = DimensionUtils.pixelsOf(DpConverter.dp(40))
            height = DimensionUtils.pixelsOf(DpConverter.dp(40))
            // A 20dp radius on a 40dp square rounds the background into a full circle behind the
            // icon.
            cornerRadius = DpConverter.dp(20)
            defaultColorRes = R.attr.zc
        }.build(activity))
        // The arguments are positional, so mainText, linkText, subTitle, contents and linkDrawable
        // must keep their current slots or the template reads them as other fields.
        val uiTemplate = AlveVexUITemplate(
            0, null, 0, 0, 0, 0, null, null, null, null, null, null,
            null, contents, null, 36, 48, 4f, 0.5f, null, 20, 20, null, false, -3, 3, null, 0, 0, 0, false, 0, 0,
            0, 0, 0, mainText, null, linkText, null, 2, null, 1, null, null, 36, 48, 4, 0, linkDrawable, null, 0.5f, null,
            true, 0, null, null, subTitle, 12, null, null, null, null, null, 0
        )
        // The cast throws ClassCastException if the setting is not a Number, and toInt drops any
        // fraction.
        val config = buildConfig((configValueLazy.value as Number).toInt())
        return AlveVexRequest(id, title, config, uiTemplate, cartPrice, basePrice, 268)
    }

    /**
     * Crops the cover bitmap to a 3:4 portrait ratio and wraps it in a rounded drawable.
     */
    fun buildCoverDrawables(
        cover: () -> Bitmap?,
        activity: Activity,
        title: String?
    ): List<Drawable?>? {
        val bitmap = cover()
        // A null cover returns null rather than an empty list, so the caller gets no contents at
        // all.
        if (bitmap == null) return null
        // A recycled bitmap cannot be cropped, so it is reported with the title and dropped.
        if (bitmap.isRecycled) {
            val throwable = Throwable("Build push with cover bitmap, but bitmap is recycled")
            ErrorReporter.report(throwable, title)
            return null
        }

        val width = bitmap.width
        val height = bitmap.height
        val expectedWidth: Int
        val expectedHeight: Int
        // The ratio is compared against 3:4 without division. For 1080x1920, 4320 < 5760, so the
        // width stays 1080 and the height becomes 1440. For 1600x900, 6400 >= 2700, so the height
        // stays 900 and the width becomes 675.
        if (width * 4 >= height * 3) {
            expectedWidth = (height * 3f / 4f).toInt()
            expectedHeight = height
        } else {
            expectedHeight = (width * 4f / 3f).toInt()
            expectedWidth = width
        }

        // For 1600x900 the crop starts at x=(1600-675)/2=462. For 1080x1920 it starts at
        // y=(1920-1440)/2=240.
        val finalBitmap = if (width > height) {
            Bitmap.createBitmap(bitmap, Math.abs(width - expectedWidth) / 2, 0, expectedWidth, expectedHeight)
        } else {
            Bitmap.createBitmap(bitmap, 0, Math.abs(height - expectedHeight) / 2, expectedWidth, expectedHeight)
        }
        // createBitmap can return the source itself when the region covers all of it, so the
        // source is recycled only when a new bitmap was made. Its recycle point is recorded for
        // crash checking.
        if (finalBitmap != bitmap) {
            bitmap.recycle()
            BitmapCrashChecker.recordBitmapRecyclePoint(bitmap)
        }
        val drawable: RoundedDrawable = RoundedBitmapDrawable(
            activity.resources, finalBitmap
        ).apply {
            radius = 4
        }
        return Collections.singletonList<Drawable?>(drawable)
    }

    /**
     * Only the id varies between configs; the list and the other values are the same for every
     * request.
     */
    fun buildConfig(id: Int): AlveVexConfig {
        val list = ListUtils.toList(arrayOf(1, 2, 3, 4, 5, 6, 9))
        return AlveVexConfig(0L, null, 10000, list, id)
    }

    /**
     * Builds the record page link for posting again with the previous music and/or sticker.
     */
    fun buildRecordUri(tag: VideoPublishEditModel, address: Boolean): Uri {
        // payload serves as the music id and params as the sticker id, and a null or empty value
        // counts as absent.
        val payload: String? = RecordParamsHelper.processData(tag)
        val params: String? = RecordParamsHelper.locateDrawable(tag)
        val from = UriProtector.parse("aweme://openRecord").buildUpon()
        // With both ids present the type is use_music_and_sticker, with one it is use_music or
        // use_sticker, and with none the link stays bare. In every case nothing is added unless
        // RecordParamsHelper.format(address) returns true.
        if (payload.isNullOrEmpty() || params.isNullOrEmpty()) {
            if (!payload.isNullOrEmpty()) {
                if (RecordParamsHelper.format(address)) {
                    from.appendQueryParameter("type", "use_music")
                        .appendQueryParameter("music_id", payload)
                }
            } else if (!params.isNullOrEmpty()) {
                if (RecordParamsHelper.format(address)) {
                    from.appendQueryParameter("type", "use_sticker")
                        .appendQueryParameter("sticker_id", params)
                }
            }
        } else if (RecordParamsHelper.format(address)) {
            from.appendQueryParameter("type", "use_music_and_sticker")
                .appendQueryParameter("music_id", payload)
                .appendQueryParameter("sticker_id", params)
        }
        val uri2 = from.build()
        // The remember flags come from the same ids and the address flag, whether or not the ids
        // were appended to the link.
        val rememberMusic = PostAgainHelper.rememberStatus({ payload }, address)
        val rememberEffect = PostAgainHelper.rememberStatus({ params }, address)
        val itemInfo = tag.creativeModel.postPageModel
        val timeArg = itemInfo.userClickPostOrSaveDraftTimestamp

        // The ids are read back from the built URI, so their log values are null whenever the ids
        // were not appended above.
        val musicIdParam = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri2, "music_id")
        val pair1 = "is_use_post_again_music" to musicIdParam
        val stickerIdParam = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri2, "sticker_id")
        val pair2 = "is_use_post_again_effect" to stickerIdParam
        // When address is false the popup type is 2, and when it is true the type is 1.
        val s = (if (!address) 2 else 1).toString()
        val pair3 = "post_again_popup_type" to s
        val pair4 = "is_remember_music" to rememberMusic.toString()
        val pair5 = "is_remember_effect" to rememberEffect.toString()
        val pair6 = "post_again_duration" to timeArg.toString()
        val map = mapOfPairs(pair1, pair2, pair3, pair4, pair5, pair6)
        // The log map is serialized to JSON and appended after the type and id parameters,
        // together with the fixed source and shoot flags.
        val result = uri2.buildUpon()
            .appendQueryParameter("from", "post_another")
            .appendQueryParameter("extra_log_params", GsonProtectorUtils.toJson(ServiceLocator.get().gson, map))
            .appendQueryParameter("need_mob_shoot", "1")
            .build()
        // requireNotNull throws IllegalArgumentException instead of returning a null Uri.
        return requireNotNull(result)
    }
}
