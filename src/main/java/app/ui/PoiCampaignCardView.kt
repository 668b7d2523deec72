/*
 * Turns a POI marker card into a GenerateBitmap for the map. bind resets cardState first, and for
 * a hidden POI it returns the themed marker icon. Otherwise it puts a center-cropped, rounded
 * cover image into the inflated card layout, drawing a placeholder when the POI has no bitmap. It
 * then sets a name or count label and returns themeHelper.resolve of the card view as the bitmap.
 * Every bind reuses the same inflated views, so each call overwrites the previous content and
 * visibility.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R

/**
 * POI Campaign 地图卡片视图
 * 
 * 用于显示地图上的 POI 标记卡片,可以是单个 POI 或多个 POI 聚合显示。
 * 
 * 功能:
 * 1. 显示 POI 封面图片
 * 2. 显示 POI 名称或数量统计
 * 3. 支持生成 Bitmap 用于地图标记
 */
class PoiCampaignCardView(private val context: Context) {

    private val themeHelper = PoiMapServiceProvider.getPoiMapService().themeHelper

    // 懒加载的延迟值
    private val cardView = LazyFactory.createLazy { View.inflate(context, R.layout.kf7, null) }
    private val markerIconView = LazyFactory.createLazy { View.inflate(context, R.layout.kt3, null) }
    private val countFormat = LazyFactory.createLazy { context.getString(R.string.ep0) }

    // 占位图 drawable
    private var placeholderDrawable: Drawable? = null

    // 视图组件引用
    private val poiImage = cardView.value.findViewById<ImageView>(R.id.qa9)
    /**
     * These lookups read cardView.value while the object is constructed, so the card layout is
     * inflated up front and both views are shared by all later bind calls.
     */
    private val nameText = cardView.value.findViewById<TuxTextView>(R.id.qa_)

    // Bitmap 生成状态
    private var cardState = GenerateBitmap()

    /**
     * 绑定 POI 数据到卡片视图
     * 
     * @param poi POI 标记模型数据
     * @param poiNum POI 数量 (1 表示单个 POI,多个表示聚合)
     */
    fun bind(poi: PoiCampaignMarkerModel, poiNum: Int): GenerateBitmap {
        // Fresh state on each call, so an isPlaceHolder flag from an earlier bind never leaks into
        // this result.
        cardState = GenerateBitmap()
        nameText.invalidate()

        if (poi.hidden) {
            // 隐藏状态: 显示默认标记图标
            return cardState.copy(bitmap = themeHelper.resolve(markerIconView.value))
        } else {
            // 正常状态: 显示 POI 卡片
            var bitmap = poi.bitmap
            if (bitmap == null) {
                // 显示占位图
                val size = PoiMarkerDimens.SIZE
                val canvasBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(canvasBitmap)
                // Built the first time a placeholder is needed and then stored, so later binds
                // reuse the same drawable.
                val placeholderDrawableInstance = placeholderDrawable ?: GradientDrawableBuilder().apply {
                    width = size
                    height = size
                    defaultColor = "#FFA654".toColorInt()
                    cornerRadius = 4.dp
                }.build(context).also {
                    placeholderDrawable = it
                }
                placeholderDrawableInstance?.apply {
                    setBounds(0, 0, canvas.width, canvas.height)
                    draw(canvas)
                }
                cardState = cardState.copy(isPlaceHolder = true)
                bitmap = canvasBitmap
            }

            // 居中裁剪为正方形后设置圆角图片
            val resources = context.resources
            val width = bitmap.width
            val height = bitmap.height
            // The square side is the shorter edge, centred: a 200×120 bitmap gives cropSize 120, x
            // offset 40 and y offset 0. The placeholder is already square, so it passes through
            // whole.
            val cropSize = if (width >= height) height else width
            val croppedBitmap = Bitmap.createBitmap(bitmap, (width - cropSize) / 2, (height - cropSize) / 2, cropSize, cropSize)
            val roundedDrawable: RoundedImageDrawable = RoundedImageDrawableImpl(resources, croppedBitmap).apply {
                this.cornerRadius = 4.dp
            }
            poiImage.setImageDrawable(roundedDrawable)

            // 设置文本内容
            ViewUtils.setVisibility(nameText, View.VISIBLE)
            // Above one POI the label shows a count: each %1$s in the format string is replaced by
            // poiNum, for example 3, and an empty result hides the label.
            if (poiNum > 1) {
                // 多个 POI: 显示数量统计
                val countText = countFormat.value.replace("%1\$s", poiNum.toString())
                if (countText.isEmpty()) {
                    ViewUtils.setVisibility(nameText, View.GONE)
                } else {
                    nameText.text = countText
                }
            } else {
                // 单个 POI: 显示 POI 名称
                val poiName = poi.name
                // Visibility was set back to VISIBLE above, so a label hidden by an earlier bind
                // reappears once a name exists.
                if (poiName.isNullOrEmpty()) {
                    ViewUtils.setVisibility(nameText, View.GONE)
                } else {
                    nameText.text = poiName
                }
            }
            
            // 生成最终视图 Bitmap
            return cardState.copy(bitmap = themeHelper.resolve(cardView.value))
        }
    }
}
