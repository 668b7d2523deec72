/*
 * Handles image-load results for one product header media cell. When the view fails to load, it
 * passes the error to the payload, calls the cover update with false when this cell supplies the
 * cover, and, if ExperimentGate13 is on, draws a placeholder. When the final image is set, it
 * records the URL on the adapter, marks the prefetcher's detection entry as loaded, stores the
 * size, and posts the pending scale. It can then theme the background and update the cover, and it
 * finally notifies onVideoChanged. All shared state lives in the adapter and in the ValueBox
 * holders, which are read when each callback runs.
 */
package app.ui

import android.graphics.Color
import android.graphics.drawable.Animatable
import android.net.Uri
import android.view.View
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.ecommerce.base.common.model.MediaItem
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcomPdpMoveSkuAttrConfig
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image
import com.ss.android.ugc.tiktok.lite.R

/**
 * The image and view are held in boxes, so each callback uses whatever the boxes contain at that
 * moment; mediaItem and index are only passed on to onVideoChanged.
 */
internal class PdpImageListener(
    private val imageRef: ValueBox<Image>,
    private val adapter: PdpHeaderAdapter,
    private val payload: CellPayload,
    private val imageView: ValueBox<SmartImageView>,
    private val useCover: Boolean,
    private val mediaItem: MediaItem,
    private val index: Int
) : ImageRequestListener3 {

    override fun onLoadFailed(uri: Uri, e: Throwable?) {
    }

    override fun onViewReset(uri: Uri, view: View?) {
    }

    override fun onViewLoadFailed(uri: Uri, view: View?, e: Throwable?) {
        // The throwable may be null and is passed on unchanged.
        payload.report(e)
        if (useCover) {
            adapter.currentHeaderInfo?.updateCover(imageRef.element, false, false)
        }
        // The placeholder is a 36dp slash icon combined with a transparent layer the size of the
        // view; with the gate off, the view is left as the loader left it.
        if (ExperimentGate13.isEnabled()) {
            imageView.element.setImageDrawable(
                RtlUtils4.combineDrawables(
                    IconDrawableBuilder().apply {
                        width =
                            DimensionUtils2.toPixelSize(DpConverter2.dpToPx(36))
                        height =
                            DimensionUtils2.toPixelSize(DpConverter2.dpToPx(36))
                        iconRes = R.raw.icon_image_slash_fill
                        tintAttr = R.attr.zb
                    }.build(imageView.element.context),
                    GradientDrawableBuilder().apply {
                        // This reads the view's current size, which is 0 before layout.
                        width = imageView.element.width
                        height = imageView.element.height
                        defaultColor = Color.TRANSPARENT
                    }.build(imageView.element.context)
                )
            )
        }
    }

    override fun onFinalImageSet(
        uri: Uri,
        view: View?,
        imageSize: ImageSize?,
        animatable: Animatable?
    ) {
        // A null URI skips both the loadedUrls entry and the prefetch lookup, but the size, scale,
        // cover and callback steps below still run.
        val url = imageRef.element.uri
        if (url != null) {
            adapter.loadedUrls.add(url)
        }
        val viewModel = adapter.viewModel
        if (viewModel != null) {
            val prefetcher =
                viewModel.prefetcherLiveData.value as ImagePrefetcherLegacy?
            if (prefetcher != null) {
                // The detection map is keyed by the image URI; with no entry the lookup yields
                // null and nothing is flagged.
                val imageUrl = imageRef.element.uri
                if (imageUrl != null) {
                    (MapLookup.get(imageUrl, prefetcher.detectInfoMap) as DetectBlankInfo?)?.isLoaded = true
                }
            }
        }
        payload.setImageSize(imageSize)
        adapter.postPendingScale()
        val safeImageView: View? = imageView.element

        // The themed background is applied only when the move-SKU config is on and
        // ExperimentGate13 is off; a null context falls back to transparent.
        if (safeImageView != null &&
            EcomPdpMoveSkuAttrConfig.isMoveSkuAttrEnabled() &&
            !ExperimentGate13.isEnabled()
        ) {
            val context = safeImageView.context
            safeImageView.setBackgroundColor(context?.let {
                ThemeAttrResolver2.resolveColor(
                    R.attr.a0m,
                    it
                )
            } ?: Color.TRANSPARENT)
        }
        // The head config is applied before the cover update with true, and only for cover cells.
        if (useCover) {
            val viewModel2 = adapter.viewModel
            viewModel2?.pdpConfig?.applyHeadOpt()
            adapter.currentHeaderInfo?.updateCover(imageRef.element, true, false)
        }

        val playCallback = adapter.onVideoChanged
        if (playCallback != null) {
            val dataType = mediaItem.dataType
            // A dataType of 0 reports "preview"; any other value, for example 1, reports "image".
            val mediaType = if (dataType == 0) "preview" else "image"
            playCallback(mediaType, index, imageRef.element.uri)
        }
    }

    override fun onSubmit(uri: Uri) {
    }

    override fun onIntermediateImageSet(uri: Uri, imageSize: ImageSize?) {
    }
}
