/*
 * Shows or hides a network-quality icon on one guest's spot view, driven by that guest's
 * networkState stream. When attached, it takes the link-mic id from the window's position identity
 * and looks up the guest info through a weakly held info center. It then subscribes so that each
 * emitted list reaches updateNetworkState. updateNetworkState maps the first list entry to a state
 * and picks one of two icon drawables, or hides the element. The icon view lives in a lazily
 * inflated layout and is cached once found. Changing externalHiddenViewWidth re-runs the update
 * from the stream's current value.
 */
package app.ui

import android.content.Context
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference
import alrelin.linkmic.common.PosIdentity

class NetworkBizViewElement : LayoutBizViewElement {
    /**
     * Any non-null value makes updateNetworkState hide the element. The setter re-applies the
     * current network list only when the value changes: null to 40 hides at once, while 40 to 40
     * does nothing.
     */
    override var externalHiddenViewWidth: Int?
        get() {
            return this.widthValue
        }
        set(integer) {
            val previous = this.widthValue
            this.widthValue = integer
            if (previous != integer) {
                val center = this.reference.get()
                if (center != null) {
                    val posIdentity = this.guestWindow.posIdentity
                    // Only a position identity of type 1 supplies the id; any other identity makes
                    // the lookup use the empty string.
                    val linkMicId: String = (if (posIdentity != null && posIdentity.type == 1) posIdentity.value else null) ?: ""
                    val info = center.findLinkMicInfo(linkMicId, false, false)
                    if (info != null) {
                        val state = info.networkState
                        if (state != null) {
                            val list = state.getValue()
                            if (list != null) {
                                this.updateNetworkState(list)
                            }
                        }
                    }
                }
            }
        }

    var iconView: AutoRtlImageView? = null
    override val dataChannel: DataChannel
    var widthValue: Int? = null
    override val layoutId: Void?
        get() {
            return null
        }

    override val layoutIdLazy: Int
        get() {
            return R.layout.hs1
        }

    override val elementType: ElementType3
        get() {
            return ElementType3.NETWORK
        }

    /**
     * Held weakly, so each use checks for a cleared reference and skips the refresh once the info
     * center is gone.
     */
    val reference: WeakReference<MultiGuestInfoCenter>

    constructor(context: Context, spotView: MultiGuestSpotView, channel: DataChannel, reference: WeakReference<MultiGuestInfoCenter>) : super(context, channel, spotView) {
        this.dataChannel = channel
        this.reference = reference
    }

    /**
     * With create false, only an already cached view is returned, so the lazy layout is never
     * inflated. With create true, the view is looked up in the lazy layout, and a non-null result
     * is cached.
     */
    fun findIconView(create: Boolean): AutoRtlImageView? {
        val cached = this.iconView
        if (cached == null) {
            if (create) {
                val found = this.findLazyViewById(R.id.l9n) as AutoRtlImageView?
                if (found != null) {
                    this.iconView = found
                    return found
                }
            }
            return null
        }
        return cached
    }

    fun updateNetworkState(list: List<Int>) {
        MultiGuestUtilsKt.logError("NetworkBizViewElement", "networkStateOptional:" + ListUtils17.firstOrNull(list) + " externalVisibilityType:" + this.externalHiddenViewWidth)
        // A non-null external width or an empty list falls through to hiding the whole element.
        if (this.externalHiddenViewWidth == null && !list.isEmpty()) {
            val first = ListUtils17.firstOrNull(list)
            // Only the first list entry matters. A null entry or unresolved level yields mapped
            // state -1, which takes the non-1/non-2 branch.
            val level = if (first != null) MonitoringLevelResolver.resolveMonitoringLevel(first) else null
            // Mapped states 1 and 2 each show their own network icon
            val mappedState = if (level != null) NetworkStateMapping.monitoringLevelMap[level.ordinal] else -1
            if (mappedState != 1) {
                if (mappedState != 2) {
                    // For any other mapped state, an icon that was never inflated hides the
                    // element. An inflated icon is only invalidated with its parent, and the
                    // element's visibility is left as it was.
                    val icon = this.findIconView(false)
                    if (icon == null) {
                        ViewHider.hide(this)
                        return
                    }
                    LayoutReporter.invalidateWithParent(icon)
                } else {
                    ViewVisibility4.setVisibility(0, this)
                    val icon = this.findIconView(true)
                    if (icon != null) {
                        LayoutReporter.showWithParent(icon)
                    }
                    val image = this.findIconView(true)
                    if (image != null) {
                        image.setImageResource(R.drawable.ep1)
                        return
                    }
                }
            } else {
                ViewVisibility4.setVisibility(0, this)
                val icon = this.findIconView(true)
                if (icon != null) {
                    LayoutReporter.showWithParent(icon)
                }
                val image = this.findIconView(true)
                if (image != null) {
                    image.setImageResource(R.drawable.ep0)
                    return
                }
            }
            return
        }
        ViewHider.hide(this)
    }

    /**
     * Subscribes only when the identity is type 1, its id is non-null, the info center is still
     * alive and the info and its stream exist. Otherwise the icon keeps its prior state until the
     * width setter triggers a refresh.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val posIdentity: PosIdentity? = guestWindow.posIdentity
        if (posIdentity != null && posIdentity.type == 1) {
            val linkMicId = posIdentity.value
            if (linkMicId != null) {
                val center = reference.get()
                if (center != null) {
                    val info = center.findLinkMicInfo(linkMicId, false, false)
                    if (info != null) {
                        val state = info.networkState
                        if (state != null) {
                            // updateNetworkState runs in doOnNext, so it fires for each value
                            // reaching that step.
                            val observable = MultiGuestUtilsKt.getSafeValue(state)
                                .doOnNext { list -> updateNetworkState(list) }
                            val disposable = ObservableProxy(observable)
                                .distinctUntilChanged()
                                .subscribe()
                            // The subscription is kept in compositeDisposable rather than in a
                            // field of this class.
                            compositeDisposable.add(disposable)
                        }
                    }
                }
            }
        }
    }
}
