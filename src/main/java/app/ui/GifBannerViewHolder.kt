/*
 * An effect holder whose root is a FrameLayout. On construction it creates a
 * GifEntranceBannerController over the layout, the context, the owner, the download view, the
 * LiveData and the pair. Binding is inherited from EffectViewHolder8, with preCache as its
 * postprocessor.
 */
package app.ui

import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.ss.android.ugc.tools.infosticker.repository.internal.GifEntranceBannerController
import kotlin.Pair
import kotlin.jvm.internal.AwS650S0100000_21

/**
 * GIF 入口横幅的 ViewHolder
 */
class GifBannerViewHolder(
    val layout: FrameLayout,
    controller: InfoStickerContext,
    owner: LifecycleOwner,
    downloadView: StickerDownloadView,
    callback: AwS650S0100000_21,
    liveDataPair: LiveData<*>,
    bitmapPair: Pair<*, *>,
    preCache: EffectPreviewCache
) : EffectViewHolder8(layout, downloadView, callback, preCache, null, owner) {

    /**
     * Declared before bannerController, which reads it. Kotlin runs initializers in declaration
     * order, so moving this line below would pass null.
     */
    val lifecycleOwner = owner

    // GIF 入口横幅控制器
    val bannerController = GifEntranceBannerController(
        layout,
        controller,
        lifecycleOwner,
        downloadView,
        liveDataPair,
        bitmapPair
    )
}
