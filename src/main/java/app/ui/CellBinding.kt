@file:Suppress("UNCHECKED_CAST")

package app.ui

import com.ss.android.ugc.aweme.tako.botpage.components.botcenter.BotCenterCell
import com.ss.android.ugc.aweme.tako.botpage.components.botcenter.RecentlyAddCell
import com.ss.android.ugc.aweme.upvote.detail.panel.CommentRepostPanelCell
import com.ss.android.ugc.aweme.upvote.detail.panel.CommentRepostViewMorePanelCell
import com.ss.android.ugc.aweme.upvote.detail.panel.UpvotePanelListCell
import com.ss.android.ugc.aweme.upvote.detail.replypanel.list.RepostViewMoreCell
import com.ss.android.ugc.aweme.vibefeed.feed.interact.msg.VibeMessageCell
import kotlin.jvm.internal.AFwS196S0000000_19
import kotlin.jvm.internal.AwS546S0100000_19

class CellBinding : BaseBinder {
    @JvmField
    val kind: Int

    @JvmField
    var titleProvider: Any?

    @JvmField
    var callback: Any?

    @JvmField
    var clickListener: Any?

    constructor(cell: BotCenterCell, kind: Int) : super() {
        this.kind = kind
        this.titleProvider = AFwS196S0000000_19.`get$arr$`(286)
        this.callback = AwS546S0100000_19(cell, 932)
        this.clickListener = CellClickListenerAdapter(cell, 0)
    }

    constructor(cell: RecentlyAddCell, kind: Int) : super() {
        this.kind = kind
        this.titleProvider = AFwS196S0000000_19.`get$arr$`(287)
        this.callback = AwS546S0100000_19(cell, 934)
        this.clickListener = CellClickListenerAdapter(cell, 1)
    }

    constructor(cell: CommentRepostPanelCell, kind: Int) : super() {
        this.kind = kind
        this.titleProvider = AFwS196S0000000_19.`get$arr$`(438)
        this.callback = AwS546S0100000_19(cell, 1807)
        this.clickListener = CellClickListenerAdapter(cell, 6)
    }

    constructor(cell: CommentRepostViewMorePanelCell, kind: Int) : super() {
        this.kind = kind
        this.titleProvider = AFwS196S0000000_19.`get$arr$`(439)
        this.callback = AwS546S0100000_19(cell, 1808)
        this.clickListener = CellClickListenerAdapter(cell, 7)
    }

    constructor(cell: UpvotePanelListCell, kind: Int) : super() {
        this.kind = kind
        this.titleProvider = AFwS196S0000000_19.`get$arr$`(444)
        this.callback = AwS546S0100000_19(cell, 1877)
        this.clickListener = CellClickListenerAdapter(cell, 8)
    }

    constructor(cell: RepostViewMoreCell, kind: Int) : super() {
        this.kind = kind
        this.titleProvider = AFwS196S0000000_19.`get$arr$`(541)
        this.callback = AwS546S0100000_19(cell, 2185)
        this.clickListener = CellClickListenerAdapter(cell, 11)
    }

    constructor(cell: VibeMessageCell, kind: Int) : super() {
        this.kind = kind
        this.titleProvider = AFwS196S0000000_19.`get$arr$`(483)
        this.callback = AwS546S0100000_19(cell, 2024)
        this.clickListener = CellClickListenerAdapter(cell, 9)
    }

    override fun getTitleProvider(): () -> String = when (kind) {
        0 -> titleProvider0(this)
        1 -> titleProvider1(this)
        2 -> titleProvider2(this)
        3 -> titleProvider3(this)
        4 -> titleProvider4(this)
        5 -> titleProvider5(this)
        6 -> titleProvider6(this)
        else -> super.getTitleProvider()
    }

    override fun getCallback(): (() -> String)? = when (kind) {
        0 -> callback0(this)
        1 -> callback1(this)
        2 -> callback2(this)
        3 -> callback3(this)
        4 -> callback4(this)
        5 -> callback5(this)
        6 -> callback6(this)
        else -> super.getCallback()
    }

    override fun getClickListener(): RepostPanelClickListener = when (kind) {
        0 -> clickListener0(this)
        1 -> clickListener1(this)
        2 -> clickListener2(this)
        3 -> clickListener3(this)
        4 -> clickListener4(this)
        5 -> clickListener5(this)
        6 -> clickListener6(this)
        else -> super.getClickListener()
    }

    override fun getExtras(): Map<*, *>? = when (kind) {
        2 -> extras0(this)
        3 -> extras1(this)
        4 -> extras2(this)
        5 -> extras3(this)
        6 -> extras4(this)
        else -> super.getExtras()
    }

    override fun setCallback(newCallback: (() -> String)?) {
        when (kind) {
            0 -> setCallback0(this, newCallback)
            1 -> setCallback1(this, newCallback)
            2 -> setCallback2(this, newCallback)
            3 -> setCallback3(this, newCallback)
            4 -> setCallback4(this, newCallback)
            5 -> setCallback5(this, newCallback)
            6 -> setCallback6(this, newCallback)
            else -> super.setCallback(newCallback)
        }
    }
}

private fun CellBinding.titleProvider0(p: CellBinding): () -> String = p.titleProvider as AFwS196S0000000_19 as () -> String
private fun CellBinding.titleProvider1(p: CellBinding): () -> String = p.titleProvider as AFwS196S0000000_19 as () -> String
private fun CellBinding.titleProvider2(p: CellBinding): () -> String = p.titleProvider as AFwS196S0000000_19 as () -> String
private fun CellBinding.titleProvider3(p: CellBinding): () -> String = p.titleProvider as AFwS196S0000000_19 as () -> String
private fun CellBinding.titleProvider4(p: CellBinding): () -> String = p.titleProvider as AFwS196S0000000_19 as () -> String
private fun CellBinding.titleProvider5(p: CellBinding): () -> String = p.titleProvider as AFwS196S0000000_19 as () -> String
private fun CellBinding.titleProvider6(p: CellBinding): () -> String = p.titleProvider as AFwS196S0000000_19 as () -> String
private fun CellBinding.callback0(p: CellBinding): (() -> String)? = p.callback as (() -> String)?
private fun CellBinding.callback1(p: CellBinding): (() -> String)? = p.callback as (() -> String)?
private fun CellBinding.callback2(p: CellBinding): (() -> String)? = p.callback as (() -> String)?
private fun CellBinding.callback3(p: CellBinding): (() -> String)? = p.callback as (() -> String)?
private fun CellBinding.callback4(p: CellBinding): (() -> String)? = p.callback as (() -> String)?
private fun CellBinding.callback5(p: CellBinding): (() -> String)? = p.callback as (() -> String)?
private fun CellBinding.callback6(p: CellBinding): (() -> String)? = p.callback as (() -> String)?
private fun CellBinding.clickListener0(p: CellBinding): RepostPanelClickListener = p.clickListener as CellClickListenerAdapter
private fun CellBinding.clickListener1(p: CellBinding): RepostPanelClickListener = p.clickListener as CellClickListenerAdapter
private fun CellBinding.clickListener2(p: CellBinding): RepostPanelClickListener = p.clickListener as CellClickListenerAdapter
private fun CellBinding.clickListener3(p: CellBinding): RepostPanelClickListener = p.clickListener as CellClickListenerAdapter
private fun CellBinding.clickListener4(p: CellBinding): RepostPanelClickListener = p.clickListener as CellClickListenerAdapter
private fun CellBinding.clickListener5(p: CellBinding): RepostPanelClickListener = p.clickListener as CellClickListenerAdapter
private fun CellBinding.clickListener6(p: CellBinding): RepostPanelClickListener = p.clickListener as CellClickListenerAdapter
private fun CellBinding.extras0(p: CellBinding): Map<*, *>? = null
private fun CellBinding.extras1(p: CellBinding): Map<*, *>? = null
private fun CellBinding.extras2(p: CellBinding): Map<*, *>? = null
private fun CellBinding.extras3(p: CellBinding): Map<*, *>? = null
private fun CellBinding.extras4(p: CellBinding): Map<*, *>? = null
private fun CellBinding.setCallback0(p: CellBinding, v: (() -> String)?) { p.callback = v }
private fun CellBinding.setCallback1(p: CellBinding, v: (() -> String)?) { p.callback = v }
private fun CellBinding.setCallback2(p: CellBinding, v: (() -> String)?) { p.callback = v }
private fun CellBinding.setCallback3(p: CellBinding, v: (() -> String)?) { p.callback = v }
private fun CellBinding.setCallback4(p: CellBinding, v: (() -> String)?) { p.callback = v }
private fun CellBinding.setCallback5(p: CellBinding, v: (() -> String)?) { p.callback = v }
private fun CellBinding.setCallback6(p: CellBinding, v: (() -> String)?) { p.callback = v }
