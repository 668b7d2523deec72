/*
 * Base holder for effect grid items that drives a StickerDownloadView from bind data. It attaches
 * itself and enables the download icon on construction. onBindExtra forwards to bindEffectState,
 * which sets the selected look from the matcher and the data source's selected value, then maps
 * the download state to hidden, loading or progress views. Scroll callbacks install or clear a
 * touch listener on the item view, and recycling cancels the download view's animations.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * Base ViewHolder for effect items
 */
abstract class EffectViewHolderBase(
    view: View,
    val downloadView: StickerDownloadView,
    val panelState: StickerController2,
    var dataSource: EffectDataSource<Effect>
) : BaseViewHolder13<Effect>(view), View.OnClickListener {

    var filter: EffectFilter4? = null
    /**
     * The default matcher is built with this holder; when it is set to null, bindEffectState
     * treats every effect as unmatched.
     */
    var matcher: EffectMatcher2? = DefaultEffectMatcher(this)

    init {
        attachHolder(this, view)
        downloadView.setShowDownloadIcon(true)
    }

    /**
     * Cancels running animations of the download view
     */
    override fun onRecycle() {
        downloadView.animate()?.cancel()
        downloadView.loadingView.animate()?.cancel()
    }

    /**
     * Handle selection state changes
     */
    override fun onSelectedChanged(isSelected: Boolean) {
        val textView = downloadView.textView
        if (textView is MarqueeTextView7) {
            // Marquee runs only while the holder is reported unselected and the download view
            // itself is selected, e.g. isSelected=false with a selected download view enables it.
            textView.setMarqueeEnable(!isSelected && downloadView.isSelected)
        }
    }

    /**
     * Set custom selected state
     */
    open fun setSelectedState(selected: Boolean) {
        downloadView.setCustomSelected(selected)
    }

    /**
     * Installs or removes the touch listener of the item view
     */
    override fun onScrollProgress(progress: Float, isScrolling: Boolean) {
        if (isScrolling) {
            // A new listener carrying the current progress is installed on each scrolling
            // callback; throttling is turned on only when the disk cache feature is enabled.
            itemView.setOnTouchListener(AlphaTarget2(progress, 100L, downloadView).apply {
                if (FeatureConfigHolder.instance.isFileDiskCacheEnabled()) {
                    needThrottle = true
                }
            })
        } else {
            // When scrolling stops, the listener is removed so the item view no longer reacts to
            // touches through it.
            itemView.setOnTouchListener(null)
        }
    }

    /**
     * Update download state UI
     */
    fun updateDownloadState(state: DownloadState7, progress: Int?) {
        // Failure and not-downloaded both hide the loader, while success and unknown both show the
        // loading animation.
        when (state) {
            DownloadState7.DOWNLOAD_FAILED,
            DownloadState7.NOT_DOWNLOAD -> {
                downloadView.hideLoading()
            }

            DownloadState7.DOWNLOAD_SUCCESS,
            DownloadState7.UNKNOWN -> {
                downloadView.showLoadingAnim()
            }

            DownloadState7.DOWNLOADING -> {
                // A null progress while downloading resets the bar instead of showing a value.
                if (progress == null) {
                    downloadView.resetProgress()
                } else {
                    downloadView.updateProgress(progress)
                }
            }
        }
    }

    /**
     * Bind effect data with state
     */
    override fun onBindExtra(
        position: Int,
        state: DownloadState7,
        progress: Int?,
        effect: Any?
    ) {
        // The cast throws ClassCastException if anything other than an Effect is passed in.
        bindEffectState(effect as Effect, state, progress, position)
    }

    /**
     * Bind effect state to UI
     */
    open fun bindEffectState(
        effect: Effect,
        state: DownloadState7,
        progress: Int?,
        position: Int
    ) {
        // Bind events for an effect other than the one currently bound are ignored, so a reused
        // holder keeps its own effect's state.
        if (effect.effectId != data?.effectId) return

        // The second argument to applySelected is whether the effect matches the current category;
        // a missing selected value counts as unselected.
        if (matcher?.matches(panelState.currentCategory, effect) == true) {
            val selected = dataSource.selectedLiveData.value ?: false
            EffectImageLoader.applySelected(downloadView, true, selected)
        } else {
            val selected = dataSource.selectedLiveData.value ?: false
            EffectImageLoader.applySelected(downloadView, false, selected)
        }

        updateDownloadState(state, progress)
    }
}
