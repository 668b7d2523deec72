/*
 * Draws an item's placeholder spec into the anchor SmartImageView and hides the cover when
 * playback of the same item takes over. bindItem sets background and placeholders, then draws a
 * bitmap, a URI or a remote image request, optionally decoding the bitmap again on a background
 * executor and posting it to the main thread. canBind decides visibility on each bind, and
 * onDetach clears the bitmap and removes the player callback.
 */
package app.ui

import android.view.View
import com.bytedance.lighten.loader.SmartImageView

class MediaBoxCoverPresenter(val config: CoverConfig?) : AbstractMediaBinder() {
    override fun onDetach() {
        (rootView as? SmartImageView)?.setImageBitmap(null)
        removeStateListener()
    }

    /**
     * One instance so removePlayerCallback can match it.
     */
    val stateListener = PlaybackEventHandler(this)

    /**
     * Returns early for null media or a null spec; everything past the background needs anchorView
     * to be a SmartImageView.
     */
    override fun bindItem(media: MediaSource?) {
        val spec = media?.getPlaceholder() ?: return
        spec.placeholder?.let {
            rootView?.background = it
        }
        (anchorView as? SmartImageView)?.let {
            // -1 means no resource id; a drawable, if present, is applied afterwards and so wins.
            if (spec.placeholderResId != -1) {
                it.setPlaceholderImage(spec.placeholderResId)
            }
            spec.placeholderDrawable?.let { drawable ->
                it.setPlaceholderImage(drawable)
            }
            when (spec) {
                is EmptyImageSpec -> {
                    (anchorView as? SmartImageView)?.setImageBitmap(spec.bitmap)
                    slotIndex = 2
                }

                is UriCoverModel -> {
                    (anchorView as? SmartImageView)?.setImageURI(spec.uri)
                    slotIndex = 2
                }

                is ImageLoadRequest -> {
                    var imageRequest =
                        ImageRequestFactory.createFromModel(spec.model)
                    // A uri in the spec replaces the model-based request entirely.
                    if (spec.uri != null) {
                        imageRequest = ImageRequestFactory.createFromUri(spec.uri)
                    }
                    if (spec.size != null) {
                        imageRequest.setResize(
                            intArrayOf(
                                spec.size.first,
                                spec.size.second
                            )
                        )
                    }
                    imageRequest.tag("MediaBoxCoverPresenter")
                    imageRequest.priority = spec.resolution
                    imageRequest.target = it
                    imageRequest.cacheStrategy = spec.cropMode
                    // The spec's processor serves as the load callback here.
                    imageRequest.loadSafelyWithCallback(spec.processor)
                    // Preload decodes the same request again off the main thread; without an
                    // executor nothing runs.
                    if (FeatureFlags.isPreloadEnabled()) {
                        AppResources.executor?.execute {
                            val bitmap = imageRequest.provideRequest().bitmap
                            if (bitmap != null) {
                                spec.processor?.processBitmap(bitmap)
                                MainHandlerProvider.mainHandler?.post {
                                    (anchorView as? SmartImageView)?.setImageBitmap(bitmap)
                                }
                                slotIndex = 2
                            }
                            logI(
                                this,
                                "preload cover image, bitmap:${bitmap != null} sourceId:${media?.sourceId}",
                            )
                        }
                    }
                }
            }
        }
    }

    override fun afterBind() {
      playerSession?.binder?.player?.removePlayerCallback(stateListener)
    }

    /**
     * Prepares the bound item; with no item, a marker that is an AttachableComponent is attached
     * instead.
     */
    override fun prepareSource(flag: FeedMarker) {
        val item = currentItem
        if (item != null) {
            item.prepare()
        } else if (flag is AttachableComponent) {
            flag.attach()
        }
    }

    /**
     * Returns false with slot 3 if the item plays, or if the session player holds this source and
     * is not idle; a null playState skips that branch, which also leaves rootView visibility
     * unchanged. A null item and a player source id of null compare equal.
     */
    override fun canBind(item: MediaSource?): Boolean {
        if (item?.isPlaying() == true) {
            rootView?.let { ViewUtils.setViewVisibility(View.GONE, it) }
            slotIndex = 3
            notifyAttached()
            return false
        }
        val player = playerSession?.binder?.player
        val playingSourceId = player?.playInfo?.mediaSource?.sourceId
        if (player != null && playingSourceId == item?.sourceId) {
            if (player.playState?.isIdle() == false) {
                notifyAttached()
                slotIndex = 3
                return false
            }
        }
        // Before the cover is shown, the item is refreshed and paused.
        item?.refresh()
        item?.pause()
        rootView?.let { ViewUtils.setViewVisibility(View.VISIBLE, it) }
        notifyDetached()
        return true
    }

    fun removeStateListener() {
        playerSession?.binder?.player?.removePlayerCallback(stateListener)
    }
}
