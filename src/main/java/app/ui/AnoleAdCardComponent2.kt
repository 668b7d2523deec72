/*
 * Turns raw component data into an ad card model, gives its product list to a video adapter, and
 * moves that adapter's playback steps through the component lifecycle. onPrepare loads the data.
 * onAppear starts the adapter timer. Visibility events pause or resume the current holder.
 * onDestroy cancels the timer, stops the current item, finishes the next one and clears the data.
 * The Compose view is built once: after preloading if the first cover bitmap is already cached,
 * and otherwise when the view is bound.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentAppearModel
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentModel
import com.ss.android.ugc.aweme.model.AnoleAdCardModel
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONException

class AnoleAdCardComponent(
        component: AnoleComponentModel,
        adModel: AnoleAdModel,
        componentContext: ComponentContext,
        context: Context
        ) : AnoleComponentBase(component, adModel, componentContext, context) {

    /**
     * The model is parsed by writing component.data out to JSON and reading it back as
     * AnoleAdCardModel. A parse failure or a missing gson instance leaves it null, and then
     * onPrepare and preloadVideos do nothing with it.
     */
    val adCardModel = runCatching {
        GsonProvider.getInstance().gson?.let {
            it.fromJson(it.toJson(component.data), AnoleAdCardModel::class.java)
        }
    }.onFailure {
        "multiVideoCardData parse failed, reason = ${it.message}"
    }.getOrNull()

    val productProvider = AnoleCardLogger(adModel.adContext, adCardModel)

    val adapter = AnoleVideoAdapter(AnoleAdCardDataProvider(this))

    var sizePair: Pair<Int, Int>? = null

    val bitmapCache = ConcurrentHashMap<Int, Bitmap>()

    /**
     * Click callback given to the product cells, which passes this component and the tapped
     * position on to adModel.onItemClick.
     */
    val anoleAdapterTask = { position: Int -> adModel.onItemClick(this, position) }

    override fun onPrepare() {
        adCardModel?.let {
            adapter.setShowFooter(false)
            // The adapter gets its own ArrayList copy of the product list. A null productList sets
            // the adapter data to null.
            adapter.data = it.productList?.let { list -> ArrayList(list) }
        }
        super.onPrepare()
    }

    override fun onDestroy() {
        adapter.apply {
            timer.job?.cancel()
            timer.job = null
            // The stop and finish steps must use pendingIndex before it is reset to 0 below.
            // Otherwise they would reach the first item instead of the one that was playing.
            launchStep(pendingIndex, HolderEventStop)
            // The modulo wraps from the last item to the first. It is skipped when there are no items.
            if (itemCount > 0) launchStep((pendingIndex + 1) % itemCount, HolderEventFinish)
            // The index and data are reset so that a later prepare starts again from the first
            // product.
            pendingIndex = 0
            clearData()
        }
        super.onDestroy()
    }

    /**
     * Always reports ready, with an empty message.
     */
    override fun isReady(): ComponentReadyResult =
            ComponentReadyResult(true, "")

    override fun onEvent(event: ComponentEvent) {
        if (event is VisibilityEvent) {
            if (!event.visible) {
                adapter.launchStep(adapter.pendingIndex, HolderEventPause)
            } else {
                adapter.launchStep(adapter.pendingIndex, HolderEventResume)
            }
        }
    }

    override fun isFullScreenSupported(): Boolean = false

    @Throws(JSONException::class)
    override fun onAppear(model: AnoleComponentAppearModel) {
        super.onAppear(model)
        adapter.apply {
            // The timer started here is cancelled and cleared only in onDestroy.
            timer.start { onTimerTick() }
        }
    }

    fun ensureComposeView(flow: Boolean) {
        if (atEmoteList != null) return
        // With flow set, the view waits until the cover at key 0 is cached. With flow unset, it is
        // built at once.
        if (flow && bitmapCache[0] == null) return
        atEmoteList = ComposeView(context).apply {
            id = R.id.e_g
            setContent {
                Box(modifier = Modifier.fillMaxSize()) {
                    ProductCellsBlock(adapter, productProvider, anoleAdapterTask)
                }
            }
        }
    }

    override fun preloadVideos(function: (Boolean) -> Unit) {
        adCardModel?.productList?.let {
            // An empty product list skips the preload and also the Compose view built below.
            val firstModel = it.getOrNull(0) ?: return@let
            val vid = firstModel.itemId
            val url = firstModel.videoData?.videoUrl
            if (vid != null && url != null) {
                val preloadRequestWithName = buildPreloadRequestWithName(vid, listOf(url))
                PlayerManager.getInstance().getPreloader()
                // Queues the preload request on the shared preloader.
                VideoPreloader.preload(512, listOf(preloadRequestWithName))
            }

            adCardModel?.productList?.let {product ->
                CoroutineScope(AppDispatchers.io).launch {
                    // Covers load on the io dispatcher without being awaited, so the cache may not
                    // yet hold key 0 when ensureComposeView runs next.
                    preloadProductCovers(product, this@AnoleAdCardComponent)
                }
            }

            ensureComposeView(true)
        }
    }

    override fun onBindView(view: ViewGroup, scheduler: ComponentCallback) {
        super.onBindView(view, scheduler)
        // Builds the Compose view if preloading did not already do so.
        ensureComposeView(false)
    }


}
