/*
 * Holds back image layout while a load retreat is pending for imageUrl, then replays or discards
 * that layout when the retreat ends. The listener callbacks filter on imageUrl, post work to the
 * shared tracker handler and update the pendingRetreat and attachedPending flags. While
 * pendingRetreat is set, layoutImage stores a MaybeUpdateViewRunnable instead of laying out.
 * onError and onPageRemoved clear the flags and cancel timeoutTask, and onPageRemoved also
 * unregisters this object from the tracker's page listener maps.
 */
package app.ui

import app.lynx.LynxContext
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.zenlafen.tasm.ui.image.FlattenUIImage
import com.ss.android.ugc.aweme.ecommerce.loadretreat.EcomLoadRetreatConfigImagePolicy
import lambdas.IndexedRunnable
import lambdas.IndexedStringRunnable

/**
 * Lynx image load-retreat controller.
 *
 * While a retreat is pending for [imageUrl], layout is held back and applied or dropped
 * once the retreat finishes, depending on the image policy.
 */
class LynxImageLoadRetreat(
    lynxContext: LynxContext,
    val image: FlattenUIImage
) : ImageLayoutBase(lynxContext, ImageLoaderProvider.get(), image, false), LoadRetreatListener, ActionCallbacks4 {

    var imageUrl: String? = null
    var retreatEnabled = false
    /**
     * Read once at construction, so later config changes do not affect this instance.
     */
    val imagePolicy: EcomLoadRetreatConfigImagePolicy = LoadRetreatConfigs.getConfig().imagePolicy

    /**
     * Marked volatile so that a write made on one thread, such as the one in onImagesLoaded before
     * posting to the handler, is seen by reads on other threads.
     */
    @Volatile
    var pendingRetreat = false

    @Volatile
    var attachedPending = false
    var detached = false
    /**
     * Holds only the most recent layout request made while a retreat is pending; each new request
     * replaces the last.
     */
    var deferredLayout: MaybeUpdateViewRunnable? = null

    val timeoutTask = IndexedRunnable(this, 162)

    val handler: BPEAHandler = LoadRetreatTracker.handler

    override fun onImagesLoaded(loadedUrls: List<String>) {
        val url = this.imageUrl
        // Ignores batches that do not include this image's URL.
        if (!ListUtils17.contains(loadedUrls, url)) return
        this.pendingRetreat = true
        ViewUtils5.postRunnable(this.handler, IndexedRunnable(this, 163))
    }

    override fun onImageUpdate(url: String?, fetchOrigin: String) {
        if (url != this.imageUrl) return
        ViewUtils5.postRunnable(this.handler, IndexedStringRunnable(this, fetchOrigin, 14))
    }

    override fun onError(url: String?) {
        if (url != this.imageUrl) return
        this.handler.removeCallbacks(this.timeoutTask)
        // When lynxImageUpdate is 1, the held layout is dropped if an attach is pending and
        // replayed otherwise; any other policy value leaves deferredLayout as it is.
        if (this.pendingRetreat) {
            this.pendingRetreat = false
            when (this.imagePolicy.lynxImageUpdate) {
                1 -> {
                    if (this.attachedPending) {
                        this.deferredLayout = null
                    } else {
                        val deferred = this.deferredLayout
                        deferred?.run()
                        this.deferredLayout = null
                    }
                }
            }
        }
        // A pending attach is completed by calling image.onAttach, unless the detached flag is
        // set.
        if (this.attachedPending) {
            this.attachedPending = false
            if (!this.detached) {
                this.image.onAttach()
            }
        }
    }

    override fun onPageEnter() {
        // intentionally empty
    }

    override fun onPageLeave() {
        // intentionally empty
    }

    override fun onPageRemoved(pageName: String?) {
        // Only the page whose name equals imageUrl resets this object and removes it from both
        // listener maps.
        if (pageName != this.imageUrl) return

        this.handler.removeCallbacks(this.timeoutTask)
        this.pendingRetreat = false
        this.attachedPending = false
        this.deferredLayout = null

        val dispatcher = LoadRetreatTracker.dispatcher
        LoadRetreatTracker.pageListeners[pageName]?.remove(this)
        LoadRetreatTracker.pageResumeListeners[pageName]?.remove(this)
    }

    override fun onDetachImage(url: String?) {
        // intentionally empty
    }

    override fun layoutImage(left: Int, top: Int, right: Int, bottom: Int, intWidth: Int, intHeight: Int) {
        // With retreat disabled, layout is never deferred and any held layout is discarded.
        if (!this.retreatEnabled) {
            this.deferredLayout = null
            return super.layoutImage(left, top, right, bottom, intWidth, intHeight)
        }
        if (this.pendingRetreat) {
            val state = LoadRetreatTracker.currentState
            if (state != null) {
                state.deferredLayoutCount += 1
            }
            this.deferredLayout = MaybeUpdateViewRunnable(this, left, top, right, bottom, intWidth, intHeight)
        } else {
            this.deferredLayout = null
            super.layoutImage(left, top, right, bottom, intWidth, intHeight)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        this.detached = true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        this.detached = false
    }

    // Runs the base layout, bypassing the retreat check; used by the deferred layout runnable.
    private fun superLayoutImage(left: Int, top: Int, right: Int, bottom: Int, intWidth: Int, intHeight: Int) {
        super.layoutImage(left, top, right, bottom, intWidth, intHeight)
    }

    companion object {
        @JvmStatic
        fun layoutWithSuper(target: LynxImageLoadRetreat, left: Int, top: Int, right: Int, bottom: Int, intWidth: Int, intHeight: Int) {
            target.superLayoutImage(left, top, right, bottom, intWidth, intHeight)
        }
    }
}
