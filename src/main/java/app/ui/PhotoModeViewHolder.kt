/*
 * Plays photo-mode posts inside a music-square cell through a photo player placed in the ptp
 * container. The player's position is saved in IntCache under the aweme id with the "photo" tag
 * when the cell unbinds or pauses. It is restored on bind and on position binding, so a cell
 * reused for the same post resumes. Non-photo posts, or ones without an aid, release the player
 * and hide the container.
 */
package app.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isPhotoMode
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.music.v2.viewmodel.IMDPAutoPlayAbility
import com.ss.android.ugc.aweme.service.IPostModeService
import com.ss.android.ugc.tiktok.lite.R

open class PhotoModeViewHolder(view: View, mPageType: String, listener: AwemeHolderListener) :
    BaseMusicSquareHolder(view, mPageType, listener) {
    var photoPlayer: PhotoModePlayer? = null

    final override fun onUnbind(view: View, listener: AwemeHolderListener?) {
        photoPlayer?.let {
            // Saves the position before the parent unbinds, while mAweme still refers to the
            // outgoing post.
            IntCache.cacheInt(it.currentPosition, mAweme.aid, "photo")
        }
        super.onUnbind(view, listener)
    }

    final override fun bindAweme(
        data: Aweme?,
        pos: Int,
        isCache: Boolean,
        extra: Bundle?,
    ) {
        if (data == null || !isPhotoMode(data) || data.aid == null) {
            releasePhotoPlayer()
            super.bindAweme(data, pos, isCache, extra)
            return
        }
        // Releasing first empties and hides the container and stops any previous player before a
        // new one is created for this post.
        releasePhotoPlayer()
        super.bindAweme(data, pos, isCache, extra)
        val photoContainer = itemView.findViewById<ViewGroup>(R.id.ptp)
        photoPlayer = ServiceManager.get().getService(IPostModeService::class.java)
            .createPhotoPlayer(photoContainer, "single_song", BackgroundColor.BLACK, null, false, SearchConfig.NONE, null)
        photoPlayer?.bind(mAweme, null, null)
        // Seeds the new player with the position cached for this aid, so rebinding the same post
        // resumes where it stopped.
        photoPlayer?.initPhotoKey(IntCache.getCachedInt(mAweme.aid, "photo"))
        // A new attach-state listener is added on each photo-mode bind.
        itemView.addOnAttachStateChangeListener(PhotoAttachStateListener(this, data, 0))
    }

    /**
     * The field keeps the stopped player afterwards, so later null-safe calls still reach that
     * instance.
     */
    fun releasePhotoPlayer() {
        val photoContainer = itemView.findViewById<ViewGroup>(R.id.ptp)
        ViewUtils5.clearChildren(photoContainer)
        ViewUtils5.applyVisibility(View.GONE, photoContainer)
        photoPlayer?.let {
            it.pausePlayback()
            it.onCleared()
        }
    }

    /**
     * Binding position makes the container visible again after a release may have hidden it.
     */
    override fun onBindPosition(scrollState: Int) {
        val current = aweme
        if (current == null || !isPhotoMode(current)) {
            releasePhotoPlayer()
            super.onBindPosition(scrollState)
            return
        }
        val photoContainer = itemView.findViewById<ViewGroup>(R.id.ptp)
        ViewUtils5.applyVisibility(View.VISIBLE, photoContainer)
        // The player's view is moved back into the emptied container, since a release clears the
        // container's children.
        photoPlayer?.getPhotoView()?.let {
            ViewUtils5.clearChildren(photoContainer)
            photoContainer?.addView(it)
        }
        // Re-applies the cached position in case onPause or onUnbind stored a newer value since
        // bind.
        photoPlayer?.setPhotoKey(IntCache.getCachedInt(mAweme.aid, "photo"))
        super.onBindPosition(scrollState)
    }

    /**
     * Both branches clear the autoplay target, so a paused cell no longer counts as the autoplay
     * item.
     */
    override fun onPause() {
        val current = aweme
        if (current == null || !isPhotoMode(current)) {
            releasePhotoPlayer()
            itemView?.let {
                AbilityRegistry.getAbility(AbilityScope.forView(it, null), IMDPAutoPlayAbility::class.java, null)
                    ?.setAutoPlayTarget(null)
            }
            return
        }

        val time = photoPlayer?.currentPosition
        // Writes only when nothing was cached yet or the last key belongs to another post, so an
        // existing value for this aid is not overwritten here.
        if (IntCache.lastCacheKey.isEmpty() || IntCache.lastCacheKey != mAweme?.aid) {
            IntCache.cacheInt(time, aweme?.aid ?: "", "photo")
        }
        photoPlayer?.pausePlayback()
        itemView?.let {
            AbilityRegistry.getAbility(AbilityScope.forView(it, null), IMDPAutoPlayAbility::class.java, null)
                ?.setAutoPlayTarget(null)
        }
    }
}
