/*
 * Binds a match-item award card view model to the lifecycle of the given owner, and offers helpers
 * that count and label item types. The holder returns itself as its own lifecycle owner, receiver
 * and holder, and reports no host owner or host receiver. It subscribes to the model once, at
 * construction, with a config chosen by whether the model is used in a reused scene.
 * countItemTypes tallies the items of each type into a map sorted in a fixed display order, and
 * formatTypeText turns one type and its count into a localized plural string.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.liveinteract.multimatch.matchitem.component.awardcard.MatchItemAwardCardViewModel
import com.bytedance.android.live.liveinteract.multimatch.matchitem.model.ItemInfo4FE
import com.bytedance.android.livesdk.livesetting.linkmic.match.MatchItemCardLynxUrlSetting
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.ss.android.ugc.tiktok.lite.R
import java.util.TreeMap

class MatchItemAwardCardHolder(
    val widgetHost: ChannelHost,
    val owner: LifecycleOwner,
    model: MatchItemAwardCardViewModel
) : ActualLifecycleHost {
    var room: Room? = null
    var roomId: Long? = null
    val guideUrl = MatchItemCardLynxUrlSetting.getMatchItemsGuide()
    /**
     * The lifecycle is taken from the owner rather than kept by the holder itself.
     */
    override val lifecycle: Lifecycle
        get() = owner.lifecycle

    override val actualLifecycleOwner: LifecycleOwner
        get() = this

    override val actualReceiver: LifecycleReceiver
        get() = this

    override val actualReceiverHolder: ReceiverHolder<LifecycleReceiver>
        get() = this

    override val actualLifecycleOwnerHolder: LifecycleOwnerHolder2
        get() = this

    override val ownLifecycleOwner: LifecycleOwner
        get() = this

    override val hostLifecycleOwner: LifecycleOwner?
        get() = null

    override val receiverForHostVM: LifecycleReceiver?
        get() = null

    override val uniqueOnlyDefault: Boolean
        get() = true

    init {
        subscribe(model, subscriptionConfigOf(model.usedInReusedScene), null) {
        }
    }

    companion object {
        /**
         * Null items are dropped, and so are types missing from orderList. For example, items with
         * types 1, 1, 9 and 5 plus a null give {9=1, 1=2}, because 5 is removed and the map
         * iterates 9 before 1.
         */
        fun countItemTypes(items: List<ItemInfo4FE?>): TreeMap<Int, Int> {
            val orderList =
                listOf(9, 1, 4, 7, 8, 2, 3)
            val defaultComparator = compareBy<Int> { orderList.indexOf(it) }
            val rawCounts = items.filterNotNull().groupingBy { it.itemType }.eachCount()
            return TreeMap<Int, Int>(defaultComparator).also {
                rawCounts.forEach { (itemType, count) ->
                    if (orderList.contains(itemType)) {
                        it[itemType] = count
                    }
                }
            }
        }

        /**
         * num both selects the plural form and fills the format argument; any type without a
         * branch gives an empty string.
         */
        fun formatTypeText(type: Int, num: Int): String {
            return when(type) {
                1 -> LiveMessageComponentRes.format(R.plurals.vb, num, num)
                2 -> LiveMessageComponentRes.format(R.plurals.vc, num, num)
                3 -> LiveMessageComponentRes.format(R.plurals.ve, num, num)
                4 -> LiveMessageComponentRes.format(R.plurals.vd, num, num)
                7 -> LiveMessageComponentRes.format(R.plurals.vq, num, num)
                9 -> LiveMessageComponentRes.format(R.plurals.vs, num, num)
                8 -> LiveMessageComponentRes.format(R.plurals.vr, num, num)
                else -> ""
            }
        }
    }
}
