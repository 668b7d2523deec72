/*
 * Binds each carousel page's view to a manager made through the pluggable IAnoleService and relays
 * photo-mode callbacks to a fixed list of seven handlers. onPhotoBind keeps the holder stored in
 * the view's tag when its identity key matches. Otherwise it releases the stale holder and builds
 * a new one with components from the factories. Click and recycle release every holder before
 * notifying the handlers. Handlers look holders up by position through getSlot.
 */
package app.ui

import android.content.Context
import android.view.View
import com.ss.android.ugc.aweme.IAnoleManager
import com.ss.android.ugc.aweme.IAnoleService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.lite.R
import java.util.Collections

class CarouselAnoleManager(
    val context: Context,
    val aweme: Aweme,
    val anoleAdModel: AnoleAdModel,
    val cardComponent: AnoleCardComponent,
    val renderConfig: AnoleRenderConfig
) : PhotoModeListener, CarouselHost {
    val factories =
        listOf<ComponentFactory>(AnoleComponentFactory())
    /**
     * Keyed by page position; onPhotoBind removes any other entry that points at the same holder,
     * so a holder stays only under its latest position.
     */
    val holders = mutableMapOf<Int, CarouselHolder>()
    val logger by lazy { AdLogger(this) }
    /**
     * Every callback reaches the handlers in this list order.
     */
    val handlers = listOf(
        AmazonInfoHandler(this),
        ScrollIdleHandler2(this),
        CarouselTracker2(this),
        ReadyEventHandler(this),
        ScrollIdleHandler(this),
        PageSelectHandler(this),
        ViewLayoutTracker(this),
    )

    override fun getSlot(index: Int): CarouselHolder? {
        return holders[index]
    }

    fun releaseAll() {
        // Removing through the iterator lets each entry be released and dropped in one pass
        // without a ConcurrentModificationException.
        val it = holders.entries.iterator()
        while (it.hasNext()) {
            val entry = it.next()
            release(entry.value)
            it.remove()
        }
    }

    override fun onPhotoClick() {
        releaseAll()
        for (h in handlers) {
            h.onClick()
        }
    }

    override fun onPhotoLongPress(position: Int) {
        for (h in handlers) {
            h.markDisappeared(position)
        }
    }

    override fun onPhotoAction(action: PhotoModeEvent) {
        for (h in handlers) {
            h.onAction(action)
        }
    }

    override fun onPhotoShown(position: Int) {
        for (h in handlers) {
            h.onDetach()
        }
    }

    override fun onPhotoHidden(position: Int) {
        for (h in handlers) {
            h.onPageHidden(position)
        }
    }

    /**
     * PageSelectHandler reports its recorded page here before it clears its indexes.
     */
    override fun onPhotoRefresh() {
        for (h in handlers) {
            h.onRelease()
        }
    }

    override fun getAnoleManagers(): List<IAnoleManager>? {
        // Returns null rather than an empty list when no holder is bound; otherwise a read-only
        // list of managers in map order.
        return holders.values
            .map { it.manager }
            .takeIf { it.isNotEmpty() }
            ?.let { Collections.unmodifiableList(it) }
    }

    /**
     * Each handler gets this manager's own aweme, and AmazonInfoHandler starts its product-info
     * load from it.
     */
    override fun onPhotoDetach() {
        for (h in handlers) {
            h.setAweme(aweme)
        }
    }

    override fun onPhotoBind(position: Int, view: View, aweme: Aweme) {
        // Joins aid, creative id, rit and request id, as in "[a],[c],[r],[q]"; a null raw ad puts
        // "null" in the second and third brackets.
        val key = "[${aweme.aid}],[${aweme.awemeRawAd?.creativeIdStr}]," +
                "[${aweme.awemeRawAd?.rit}],[${aweme.requestId}]"
        // A matching key means the view is already bound to the same ad, so the holder is kept as
        // it is.
        var h = view.getTag(R.id.d5t) as? CarouselHolder
        if (h != null && h.identityKey == key) {
            // noop
        } else {
            // A holder with a different key on this view is released, taken out of the map and
            // logged with both keys.
            if (h != null) {
                release(h)
                holders.values.remove(h)
                val lastKey = h.identityKey
                logger.logAd(AdLogEvents.Creative) {
                    "error found, identityKey $key, last bind $lastKey"
                }
            }
            // If the service or the manager is missing, the method returns before it updates
            // holders or notifies handlers.
            val anoleService =
                pluggableSpi(IAnoleService::class.java) ?: return
            val anoleManager = anoleService.createManager(
                context,
                Collections.singleton("carousel"),
                anoleAdModel,
                CardSlotListener(cardComponent, position),
                renderConfig
            ) ?: return

            val binding = CarouselBinding()
            binding.anoleManager = anoleManager
            for (factory in factories) {
                val slot = factory.createComponent(anoleManager, view)
                if (slot != null) {
                    slot.mount(anoleManager)
                    binding.components.add(slot)
                }
            }
            binding.view = view
            val identityKey = requireNotNull(key) { "missing identityKey" }
            val manager = requireNotNull(binding.anoleManager) { "missing anoleManager" }
            // An empty component list is stored as null, which release checks before unmounting.
            val slots = if (binding.components.isNotEmpty()) {
                Collections.unmodifiableList(binding.components)
            } else {
                null
            }
            h = CarouselHolder(identityKey, view, manager, slots)
            // bind summary, built but not emitted
            "onPhotoViewHolderBind, position: $position; create CarouselAnoleHolder; " +
                    "slots: ${slots?.joinToString { it.toString() }}"
            // The tag lets the next bind of this view find this holder and compare its key.
            view.setTag(R.id.d5t, h)
            manager.onResume()
        }
        // Takes the holder out of any other position before it is stored here; a holder moved from
        // 2 to 3 ends up only under key 3.
        val it = holders.entries.iterator()
        while (it.hasNext()) {
            if (it.next().value == h) {
                it.remove()
            }
        }
        holders[position] = h
        // Handlers run after the map is updated, so getSlot(position) returns this holder.
        for (hl in handlers) {
            hl.onPageShown(position)
        }
    }

    override fun onPhotoRecycle() {
        releaseAll()
        for (h in handlers) {
            h.reset()
        }
    }

    override fun onPhotoScroll(from: Int) {
        for (h in handlers) {
            h.removeState(from)
        }
    }

    companion object {
        /**
         * Resets the manager, unmounts each component and clears the view tag, so the next bind of
         * that view builds a new holder.
         */
        fun release(holder: CarouselHolder) {
            holder.manager.reset()
            val slots = holder.slots
            if (slots != null) {
                for (slot in slots) {
                    slot.unmount(holder.manager)
                }
            }
            holder.view.setTag(R.id.d5t, null)
        }
    }
}
