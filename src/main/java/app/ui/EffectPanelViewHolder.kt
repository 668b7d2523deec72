/*
 * Binds an effect's icon into a panel cell, choosing one of three image loads. Lazy render and
 * lazy preview effects get changed scale types, unclipped children and zero padding. They then
 * load either through a fresh EffectPreviewCache postprocessor, when needsPreviewCache is true, or
 * through the postprocessor inherited from the constructor. Other effects load with only a request
 * listener. Every load uses one cache key built from pageName and source, and the effect name
 * becomes the content description.
 */
package app.ui

import X._0EYW
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlin.jvm.internal.AwS650S0100000_21

/**
 * 贴纸面板ViewHolder
 * 用于显示贴纸面板中的贴纸项
 */
class EffectPanelViewHolder(
    itemView: View,
    downloadView: StickerDownloadView,
    scrollCallback: AwS650S0100000_21,
    preCache: EffectPreviewCache,
    owner: LifecycleOwner
) : EffectViewHolder8(itemView, downloadView, scrollCallback, preCache, null, owner) {

    /**
     * Kept as a non-null owner so that a new EffectPreviewCache can be built on each bind.
     */
    val lifecycleOwner = owner
    val source = "creation"
    val pageName = "sticker_list_panel"

    /**
     * 绑定效果数据
     */
    override fun bindEffect(effect: Effect) {
        // 处理动态贴纸样式
        if (DynamicStickerChecker.isLazyRenderEffect(effect) || DynamicStickerChecker.isLazyPreviewEffect(effect)) {
            // Placeholder and failure images share one scale type, while the actual image gets a
            // different one a few lines below.
            stickerView.setPlaceHolderScaleType(_0EYW.LIZJ)
            stickerView.setFailureImageScaleType(_0EYW.LIZJ)
            (itemView as ViewGroup).clipChildren = false
            // Clipping is turned off on both the item view and the sticker view, so the lazy
            // effect's image can draw past their bounds.
            stickerView.setClipChildren(false)
            stickerView.getImageView().getHierarchy().setActualImageScaleType(_0EYW.LJFF)
        }

        // 构建缓存键
        val cacheKey = StringBuilderUtils.toStringAndRelease(
            StringBuilderUtils.obtain().append(pageName).append("@@").append(source)
        )

        // Null when the effect has no icon URL object, and passed to the loaders as is.
        val iconUrls = effect.iconUrl?.urlList

        // 处理动态贴纸图标加载
        if (DynamicStickerChecker.isLazyRenderEffect(effect) || DynamicStickerChecker.isLazyPreviewEffect(effect)) {
            itemView.setPadding(0, 0, 0, 0)
            if (DynamicStickerChecker.needsPreviewCache(effect)) {
                // A new cache is built on every bind, with its thumbnail size set to 52 dp
                // converted to pixels.
                val previewCache = EffectPreviewCache(itemView.context, lifecycleOwner).apply {
                    thumbnailSize = DimensionUtils2.toPx(DpConverter2.toDp(52))
                }
                // Width and height of -1 and a null log tag go to the loader, and the freshly
                // built preview cache acts as the postprocessor.
                ImageLoader7.loadWithPostprocessor(
                    requestBuilder = stickerView.getImageView(),
                    imageUrls = iconUrls,
                    width = -1,
                    height = -1,
                    logTag = null,
                    postprocessor = previewCache,
                    controllerListener = null,
                    requestListener = EffectRequestListener(effect),
                    cacheKey = cacheKey
                )
            } else {
                // Uses the postprocessor from the constructor, which for this holder is the
                // preCache passed in.
                ImageLoader7.loadWithPostprocessor(
                    requestBuilder = stickerView.getImageView(),
                    imageUrls = iconUrls,
                    width = -1,
                    height = -1,
                    logTag = null,
                    postprocessor = postprocessor,
                    controllerListener = null,
                    requestListener = EffectRequestListener(effect),
                    cacheKey = cacheKey
                )
            }
        } else {
            // 普通效果图片加载
            ImageLoader7.loadWithListener(
                requestBuilder = stickerView.getImageView(),
                imageUrls = iconUrls,
                width = -1,
                height = -1,
                logTag = null,
                controllerListener = null,
                requestListener = EffectRequestListener(effect),
                cacheKey = cacheKey
            )
        }
        // Set on every path, even when no URL list was available to load.
        itemView.contentDescription = effect.name
    }
}
