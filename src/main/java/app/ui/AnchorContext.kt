/*
 * Adapts one feed video's action parameters into the MusicPageContext the anchor area needs, and
 * owns that video's anchor list. Most members just forward to params. The anchor list is built
 * lazily by AnchorListFunction, which reads this context back through params, providers and
 * funnelAbility. Weight totals, the first anchor and the cached pass count decide whether music is
 * enabled and whether the area is hidden.
 */
package app.ui

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.friendstab.service.IFriendsTabV3Service
import com.ss.android.ugc.aweme.platform.AnchorEventCenter
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaFunnelAbility
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaLayoutAbility
import org.json.JSONObject

class AnchorContext(
    override val challenge: AbilityHost?,
    val params: ActionParams,
    override val musicUrl: String?,
    val rawMusicId: String?,
    val providers: FeedMultiTagBinder?
) : MusicPageContext {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    override val sessionId get() = params.sessionId

    override val extras: JSONObject get() = params.extras

    override val activity: Activity get() = params.activity

    override val aweme: Aweme get() = params.aweme

    override val anchorContext get() = this

    override val panel get() = eventHelper

    override val payload: Any? get() = params.payload

    override val fragment: Fragment get() = params.fragment

    override val tags get() = params.tags

    override val musicId: String get() = rawMusicId ?: ""

    /**
     * False when no IFriendsTabV3Service is plugged in; otherwise the service decides whether the
     * fragment is the friends tab.
     */
    override val isLoading: Boolean
        get() = pluggableSpi(IFriendsTabV3Service::class.java)?.isFriendsTab(params.fragment) ?: false

    override fun dismiss() {}

    var skipped = false

    val totalWeight get() = anchors.sumBy { it.weight() }

    /**
     * Elvis binds tighter than &&, so with no anchors this is false; otherwise the first anchor
     * must be unsuppressed and carry neither flag, music must be enabled and skipped must be
     * unset.
     */
    val isHidden get() = firstAnchor?.run { !isSuppressed() && !hasLoggerFlag() && !hasStoryFlag() } ?: false && isMusicEnabled && !skipped

    // -1 until the total weight has been computed once.
    private var passCount = -1

    /**
     * Reading this the first time builds the anchor list and freezes its total weight, so anchors
     * added to the list later are not counted; enabled only for a total of 0 or 1.
     */
    override val isMusicEnabled: Boolean get() {
        if (passCount == -1) passCount = totalWeight
        return passCount <= 1
    }

    fun updateLayoutAbility(panel: View, type: String, defer: Boolean) {
        challenge?.let { host ->
            AbilityResolver.getAbility(host, InteractAreaLayoutAbility::class.java, null)?.updateLayout(panel, type, defer)
        }
    }

    /**
     * Returns the sum of the weights of the items before the match; for weights [2, 1, 3], the
     * third item yields 2 + 1 = 3 and the first yields 0.
     */
    fun indexOfAnchor(anchor: SlotOneAnchorMaker) : Int {
        var index = -1
        for (item in anchors)
            if (item == anchor) return index + 1 else index += item.weight()
        return index
    }

    /**
     * Null when there is no host, the host has no funnel ability, or that ability reports itself
     * disabled.
     */
    val funnelAbility: AnchorFunnel? get() = challenge?.let { host ->
        AbilityResolver.getAbility(host, InteractAreaFunnelAbility::class.java, null)
            ?.takeIf { it.isEnabled() }
            ?.getFunnel(ContainerType.ANCHOR)
    }

    /**
     * Built on first access, including the indirect reads from totalWeight, firstAnchor, isHidden
     * and dispatchEvent, and then reused for the life of this context.
     */
    private val anchors by lazy(AnchorListFunction(this))

    fun getAnchorList(): List<AnchorItem> = anchors

    val firstAnchor get() = anchors.firstOrNull()

    val eventHelper = AnchorEventBuilder(this)

    /**
     * Attaches the event to every anchor item first and then to the event builder; returns Unit.
     */
    fun dispatchEvent(event: AnchorEventCenter) = anchors.forEach { it.attach(event) }.also { eventHelper.attach(event) }
}
