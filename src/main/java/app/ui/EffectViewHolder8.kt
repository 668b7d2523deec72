/*
 * Binds an Effect into a sticker cell: it scales the sticker view, adjusts scale types and loads
 * the icon along one of several paths picked by flags. When ExperimentFlags21.isPanelEnabled is
 * on, lazy effects get special layout and may load through a preview cache. Otherwise, with
 * AppFlags on, the whole URL list is used, going through EffectIconHandler when IconCacheHelper's
 * cache is enabled. Failing both, only the first URL is loaded. All paths share one fixed cache
 * key, and owner is used only when building an EffectPreviewCache.
 */
package app.ui

import X._0EYW
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlin.jvm.internal.AwS650S0100000_21
import kotlin.jvm.internal.AwS76S1300000_21

/**
 * postprocessor is read only for lazy effects that need neither a preview cache nor a thumbnail,
 * and only when the panel flag is on.
 */
open class EffectViewHolder8(
    itemView: View,
    downloadView: StickerDownloadView,
    callback: AwS650S0100000_21,
    val postprocessor: BitmapProcessor2? = null,
    val editModelProvider: (() -> VideoPublishEditModel)? = null,
    val owner: LifecycleOwner? = null
) : BaseEffectViewHolder2<Effect>(itemView, downloadView, callback) {

    /**
     * These two fields are joined with "@@" into the cache key, which is the same for every
     * effect.
     */
    private val pageName = "sticker_list_panel"
    private val source = "creation"

    override fun bindEffect(effect: Effect) {
        // The ratio is a Float, since setScaleX takes one. For example, a height of 60 and a width
        // of 80 would scale the sticker to 0.75.
        val heightRatio = PanelViewFactory2.defaultHeight / PanelViewFactory2.defaultWidth
        if (EffectMapper.isScaledEffect(effect)) {
            stickerView.setScaleX(heightRatio)
            stickerView.setScaleY(heightRatio)
        } else {
            // Resetting to 1 matters because holders are recycled; without it, a cell reused after
            // a scaled effect would stay shrunk.
            stickerView.setScaleX(1.0f)
            stickerView.setScaleY(1.0f)
        }
        if (EffectMapper.isFitCenterEffect(effect)) {
            // Applied only to fit-center effects; other effects keep whatever scale type the
            // hierarchy already has.
            stickerView.getImageView().getHierarchy().setActualImageScaleType(_0EYW.LIZJ)
        }
        // Lazy-effect styling applies only under the panel flag, unlike EffectPanelViewHolder,
        // which applies it unconditionally.
        if (ExperimentFlags21.isPanelEnabled() && (DynamicStickerChecker.isLazyRenderEffect(effect) || DynamicStickerChecker.isLazyPreviewEffect(effect))) {
            stickerView.setPlaceHolderScaleType(_0EYW.LIZJ)
            stickerView.setFailureImageScaleType(_0EYW.LIZJ)
            (itemView as ViewGroup).clipChildren = false
            stickerView.setClipChildren(false)
            stickerView.getImageView().getHierarchy().setActualImageScaleType(_0EYW.LJFF)
        }
        val cacheKey = StringBuilderUtils.toStringAndRelease(
            StringBuilderUtils.obtain().append(pageName).append("@@").append(source)
        )
        // Three ways are possible here: the panel flag first, then AppFlags, then a fallback that
        // loads a single URL.
        if (ExperimentFlags21.isPanelEnabled()) {
            var urlList = effect.iconUrl?.urlList
            if (DynamicStickerChecker.isLazyRenderEffect(effect) || DynamicStickerChecker.isLazyPreviewEffect(effect)) {
                itemView.setPadding(0, 0, 0, 0)
                // Unlike EffectPanelViewHolder, needsPreviewThumbnail also selects the preview
                // cache here.
                if (DynamicStickerChecker.needsPreviewCache(effect) || DynamicStickerChecker.needsPreviewThumbnail(effect)) {
                    // owner may be null here, because it is optional in the constructor.
                    val cache = EffectPreviewCache(itemView.context, owner).apply {
                        thumbnailSize = DimensionUtils2.toPx(DpConverter2.toDp(52))
                    }
                    ImageLoader7.loadWithPostprocessor(
                        requestBuilder = stickerView.getImageView(),
                        imageUrls = urlList,
                        width = -1,
                        height = -1,
                        logTag = null,
                        postprocessor = cache,
                        controllerListener = null,
                        requestListener = EffectRequestListener(effect),
                        cacheKey
                    )
                } else {
                    ImageLoader7.loadWithPostprocessor(
                        requestBuilder = stickerView.getImageView(),
                        imageUrls = urlList,
                        width = -1,
                        height = -1,
                        logTag = null,
                        postprocessor = postprocessor,
                        controllerListener = null,
                        requestListener = EffectRequestListener(effect),
                        cacheKey
                    )
                }
            } else {
                // Non-lazy effects under the panel flag load the full URL list with a listener and
                // no postprocessor.
                ImageLoader7.loadWithListener(
                    requestBuilder = stickerView.getImageView(),
                    imageUrls = urlList,
                    width = -1,
                    height = -1,
                    logTag = null,
                    controllerListener = null,
                    requestListener = EffectRequestListener(effect),
                    cacheKey
                )
            }
        } else if (AppFlags.isEnabled()) {
            // This branch loads the entire URL list, the same as the panel path.
            var urlList = effect.iconUrl?.urlList
            if (IconCacheHelper.isCacheEnabled()) {
                // Width and height are the image view's current size, which Android reports as 0
                // before layout. RGB_565 stores two bytes per pixel and keeps no alpha channel. No
                // callback is given here; the URL list and cache key travel inside the task.
                EffectIconHandler.loadIcon(
                    effect = effect,
                    imageView = stickerView.getImageView(),
                    width = stickerView.getImageView().getWidth(),
                    height = stickerView.getImageView().getHeight(),
                    config = Bitmap.Config.RGB_565,
                    placeholder = null,
                    callback = null,
                    task = AwS76S1300000_21(this, urlList, effect, cacheKey, 1)
                )
            } else {
                // With the icon cache disabled, this path loads the same way as the panel path's
                // non-lazy branch.
                ImageLoader7.loadWithListener(
                    requestBuilder = stickerView.getImageView(),
                    imageUrls = urlList,
                    width = -1,
                    height = -1,
                    logTag = null,
                    controllerListener = null,
                    requestListener = EffectRequestListener(effect),
                    cacheKey
                )
            }
        } else {
            // Only the URL at index 0 is used. If the list is null, or getOrNull yields null,
            // nothing is loaded.
            effect.iconUrl?.urlList?.let { urlList ->
                ListUtils.getOrNull(0, urlList)?.let { url ->
                    if (IconCacheHelper.isCacheEnabled()) {
                        // Unlike the AppFlags branch, this call passes an EffectRequestListener as
                        // its callback, and the task carries the single URL.
                        EffectIconHandler.loadIcon(
                            effect = effect,
                            imageView = stickerView.getImageView(),
                            width = stickerView.getImageView().getWidth(),
                            height = stickerView.getImageView().getHeight(),
                            config = Bitmap.Config.RGB_565,
                            placeholder = null,
                            callback = EffectRequestListener(effect),
                            task = EffectImageLoadTask(this, url, effect, cacheKey)
                        )
                    } else {
                        // Loads just the one URL, at unspecified size (-1 by -1).
                        ImageLoader7.loadUrl(
                            requestBuilder = stickerView.getImageView(),
                            imageUrl = url,
                            width = -1,
                            height = -1,
                            logTag = null,
                            controllerListener = null,
                            requestListener = EffectRequestListener(effect),
                            cacheKey
                        )
                    }
                }
            }
        }
        // Set on every path, including when no icon was loaded.
        itemView.contentDescription = effect.name
    }
}
