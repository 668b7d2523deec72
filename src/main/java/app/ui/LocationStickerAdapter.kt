/*
 * Supplies location stickers to the generic sticker resource pipeline: a cache file path for each
 * sticker id, a LocationStickerView set up for compile mode, the LOCATION type tag, and a resized
 * copy of the model. Every override casts the incoming StickerModel to LocationStickerModel, so
 * passing any other model throws ClassCastException. The context and image loader go to the base
 * class, and cacheDir roots the resource paths.
 */
package app.ui

import android.content.Context
import android.view.View
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.location.LocationStickerModel
import kotlin.jvm.internal.AwS570S0100000_8

class LocationStickerAdapter(
    val context: Context,
    imageLoader: StickerImageLoader,
    val typefaceProvider: TypefaceProvider2,
    val cacheDir: String
) : StickerResourceProvider(context, imageLoader) {

    /**
     * For example, cacheDir "/c" and id "7" give "/c/location_sticker/7.png". The same id always
     * maps to the same path.
     */
    override fun getResourcePath(model: StickerModel): String {
        val locModel = model as LocationStickerModel
        val sb = StringBuilderUtils.newStringBuilder()
        sb.append(cacheDir)
        sb.append("/location_sticker/")
        sb.append(locModel.id)
        sb.append(".png")
        return StringBuilderUtils.build(sb)
    }

    override fun createView(model: StickerModel): View {
        val locModel = model as LocationStickerModel
        // The view is created without an attribute set.
        val view = LocationStickerView(context, null as? android.util.AttributeSet)

        // A typeface provider is set only for the non-capsule style. Capsule-style views get none
        // here.
        if (!locModel.useCapsuleStyle) {
            view.setTypefaceProvider(AwS570S0100000_8(this, 38))
        }

        locModel.interactStickerStruct

        view.state = StickerMode.COMPILE

        val poiData = locModel.poiData
        // A missing POI and a null name both give an empty label.
        val text: String = poiData?.name ?: ""

        view.text = text

        view.useCapsuleStyle = locModel.useCapsuleStyle

        // The model's textSize is converted with the view's own context before it is applied.
        val convertedTextSize = DensityUtils.pxToDp(locModel.textSize, view.context)
        view.setTextViewSizePx(convertedTextSize)

        view.setStyle(locModel.theme)

        return view
    }

    override fun getStickerType(): StickerType4 {
        return StickerType4.LOCATION
    }

    /**
     * Returns a new model whose base differs only in width and height. Every other base field and
     * every location field is passed through unchanged, and the input model itself is not changed.
     */
    override fun copyWithSize(model: StickerModel, width: Int, height: Int): StickerModel {
        val loc = model as LocationStickerModel
        val b = loc.baseStickerModel
        val newBase = b.copy(
            id = b.id, zIndex = b.zIndex, type = b.type,
            left = b.left, top = b.top, centerX = b.centerX, centerY = b.centerY,
            width = width, height = height,
            containerLeft = b.containerLeft, containerTop = b.containerTop,
            containerWidth = b.containerWidth, containerHeight = b.containerHeight,
            mediaWidth = b.mediaWidth, mediaHeight = b.mediaHeight, isEmbed = b.isEmbed,
            compilePath = b.compilePath, centerXInVideo = b.centerXInVideo,
            centerYInVideo = b.centerYInVideo, widthInVideo = b.widthInVideo,
            heightInVideo = b.heightInVideo, translateX = b.translateX,
            translateY = b.translateY, scale = b.scale, rotation = b.rotation,
            startTime = b.startTime, endTime = b.endTime,
            isManuallyClipped = b.isManuallyClipped,
            uiStartTime = b.uiStartTime, uiEndTime = b.uiEndTime,
            visible = b.visible, alpha = b.alpha, highlightState = b.highlightState,
            stickerSource = b.stickerSource, keyframes = b.keyframes,
            enableNLEChange = b.enableNLEChange
        )
        // Only the base model is replaced. poiData and the other location fields keep the same
        // values as in the source.
        return loc.copy(
            baseStickerModel = newBase,
            poiData = loc.poiData,
            theme = loc.theme,
            clickable = loc.clickable,
            textSize = loc.textSize,
            isCutOff = loc.isCutOff,
            useCapsuleStyle = loc.useCapsuleStyle
        )
    }
}
