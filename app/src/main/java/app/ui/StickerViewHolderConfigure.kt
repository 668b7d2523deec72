/*
 * Bundles display settings for a sticker item view holder: sizes, radii, margins, resource ids,
 * flags and callbacks, each with a default so callers override only what differs. Most fields are
 * val, but roundRadius, imageWidth, imageHeight, enableText, isTextMarquee, isUseNewTextEllipse
 * and spanCount are var, so an instance can be changed after creation.
 */
package app.ui

import android.app.Activity
import android.view.ViewGroup
import com.ss.android.ugc.tiktok.lite.R

/**
 * The -2f and -1f size defaults equal ViewGroup.LayoutParams WRAP_CONTENT and MATCH_PARENT. The
 * default getPreloadNitaView always throws IllegalStateException, so a caller that invokes it
 * needs its own lambda.
 */
data class StickerViewHolderConfigure(
    val isCircle: Boolean = false,
    val borderColorRes: Int = R.color.vw,
    val roundRadiusForIcon: Float = 8f,
    var roundRadius: Float = 8f,
    val borderWidth: Int = 2,
    var imageWidth: Float = 54f,
    var imageHeight: Float = 54f,
    val stickerViewWidth: Float = -2f,
    val stickerViewHeight: Float = -2f,
    val containerWidth: Float = -1f,
    val containerHeight: Float = -2f,
    val stickerItemOffsets: Float = 2f,
    val downloadIconRes: Int = R.drawable.dj7,
    val loadingIconRes: Int = R.drawable.dj8,
    val pressScale: Float = 1.1f,
    val enableItemScale: Boolean = true,
    val stickerViewBuilder: ((StickerTextOptions) -> Unit)? = null,
    var enableText: Boolean = false,
    var isTextMarquee: Boolean = false,
    val imageMarinTop: Int = 12,
    val imageMarinLeft: Int = 20,
    val textMarinTop: Int = 4,
    val textMarinBottom: Int = 0,
    val enableDotView: Boolean = true,
    val superScriptBgColor: Int = 0,
    val stickerSearchGuessTagColor: Int = R.color.z1,
    val shouldShowDownloadImg: Boolean = true,
    val useCenterLoadingImg: Boolean = false,
    val dynamicStickerIconKey: String = "dynamic_icon",
    var isUseNewTextEllipse: Boolean = false,
    val enableExpandBorder: Boolean = false,
    val enableCellStyle: Boolean = false,
    var spanCount: Int = 4,
    val needSetParentBackGround: () -> Boolean = { true },
    val exitStickerPanel: (() -> Unit)? = null,
    val adjustRecordButtonPosition: Boolean = false,
    val getPreloadNitaView: ((Int, Activity) -> ViewGroup) = { _, _ -> throw IllegalStateException() },
)
