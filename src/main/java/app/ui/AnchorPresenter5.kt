package app.ui

import Y.ARunnableS28S0400000_24
import android.view.View
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.feed.model.getAnchorCustomData
import com.ss.android.ugc.aweme.feed.model.getExtraBasedOnKey
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.multi.maker.PoiAnchorMaker
import com.ss.android.ugc.aweme.multi.maker.ShopWindowAnchorMaker
import com.ss.android.ugc.aweme.platform.AnchorEventCenter
import com.ss.android.ugc.feed.platform.cell.IComponentStatus
import kotlin.jvm.internal.AFwS202S0000000_24
import kotlin.jvm.internal.AwS113S0400000_24
import kotlin.jvm.internal.AwS235S0300000_24
import kotlin.jvm.internal.AwS418S0200000_24
import kotlin.jvm.internal.AwS538S0100000_11
import org.json.JSONException

open class AnchorPresenter5 : AnchorComponent {
    var eventCenter: AnchorEventCenter? = null
    var forwarding: ForwardingAnchor? = null

    @Throws(JSONException::class)
    override fun bindAnchor(k: AnchorBannerView, v: AnchorContext) {
    
        v.eventParams.aweme.aid
        AwS538S0100000_11(k, 1375)
        val item0 = v.firstAnchor
        if(item0 == null) {
            return
        }
        val event = v.eventHelper.initialParams.value as ParamsBuilder
        val hide = k.canShow(if (AnchorExpHelper.isEnabled()) event else AnchorEventBuilder2.build(v, item0, canShowAnchor(v)));
        runCatching { 
            v.anchorList.forEach {
                it.onStateChange(v, it::class.java.name, hide)
                val secondaryView = k.secondaryView
                val shown = secondaryView?.isShown == true
                if(!hide) {
                    val target = if(AnchorExpHelper.isEnabled()) event else AnchorEventBuilder2.build(v, it, canShowAnchor(v))
                    bindAnchorView(v, k.rootView(),target)
                    it.sendEvent(target,shown)
                }
            }
        }
        if(!hide) {
            runCatching {
                if (v.anchorList.size==1&& item0 is PoiAnchorMaker) {
                    if (!item0.anchorMoved) {
                        val innerParams = AnchorEventBuilder2.build(
                            v,
                            item0,
                            canShowAnchor(v)
                        )
                        k.titleView?.let {
                            HandlerHook.viewPostDelay(it, ARunnableS28S0400000_24(innerParams, item0, k, this, 6), 500)
                        }
                    } else {
                        item0.attachEvent(
                            if (!AnchorExpHelper.isEnabled()) AnchorEventBuilder2.build(
                                v,
                                item0,
                                canShowAnchor(v)
                            ) else event
                        )
                        reportShow(item0)
                    }
                    k.secondaryView?.let { ViewHelper.setVisibility(View.VISIBLE, it) }
                } else {
                    item0.attachEvent(
                        if (!AnchorExpHelper.isEnabled()) AnchorEventBuilder2.build(
                            v,
                            item0,
                            canShowAnchor(v)
                        ) else event
                    )
                    reportShow(item0)
                    k.secondaryView?.let { ViewHelper.setVisibility(View.VISIBLE, it) }
                }
            }
            v.anchorList.forEach {
                it.onPrepare(v, k, this)
            }
        } else {
            k.cancelPending()
            val context = item0.context
            if (AnchorViewModel.filters.any {
                    it.canShow(
                        context.aweme,
                        ListProtector.get(context.aweme.anchors, 0),
                        true,
                        item0.type()
                    )
                }) {
                if (item0 is ShopWindowAnchorMaker) {
                    item0.updateParams(
                        if (!AnchorExpHelper.isEnabled()) AnchorEventBuilder2.build(
                            v,
                            item0,
                            canShowAnchor(v)
                        ) else event
                    )
                } else if(item0.type() != AnchorType4.POI.TYPE && item0.type() != AnchorType4.ANCHOR_PUGC_TEMPLATE.TYPE) {
                    item0.attachEvent(
                        if (!AnchorExpHelper.isEnabled()) AnchorEventBuilder2.build(
                            v, item0,
                            canShowAnchor(v)
                        ) else event
                    )
                }
            }
            reportShow(forwarding?:item0)
        }
    }

    override fun bindAnchorView(
        context: AnchorContext,
        view: View?,
        event: ParamsBuilder
    ) {
        // Must be overridden.
        throw NullPointerException()
    }

    override fun onAnchorChange(context: AnchorContext) {
        // Must be overridden.
        throw NullPointerException()
    }

    override fun canShowAnchor(context: AnchorContext): Boolean {
        // Must be overridden.
        throw NullPointerException()
    }

    override fun hideAnchor(k : AnchorBannerView, v: AnchorContext) {
    
        k.clearContent()
        val item = v.firstAnchor
        if(item!=null) {
            k.imageView?.let { item.bindImage(it) }
            k.secondaryView?.let { ViewHelper.setVisibility(View.VISIBLE, it) }
            item.context?.dismiss()
            k.rootView()?.let {
                ViewHelper.setOnClickListener(AnchorItemClickListener(item, v, this ,k), it)
            };
    }
    }

    fun bindAnchorContent(k : AnchorBannerView, v: AnchorContext)
    {
        v.eventParams.aweme.aid
        AwS538S0100000_11(k, 1376)
        AnchorEventTracker.track(v, true)
        k.clearContent()
        // Set when a filter matched the first anchor; the default layout is then skipped.
        var handled = false
        if(v.firstAnchor?.indexInList == 1 && v.firstAnchor?.isRelationEnter == false && v.firstAnchor?.isPinned == false && v.firstAnchor?.isAutoPlay == false) {
            val context = v.firstAnchor?.context
            for (filter in AnchorViewModel.filters) {
                val aweme = context?.aweme
                if (context != null && aweme != null && !CollectionUtils.isEmpty(aweme.anchors)) {
                    val struct = ListProtector.get(aweme.anchors, 0)
                    if (filter.canShow(aweme, struct, true, v.firstAnchor?.type() ?: -1)) {
                        val customView = filter.createView(context)
                        if (customView != null) {
                            val anchor = v.firstAnchor
                            if (anchor is AnchorBaseDelegate) {
                                forwarding = ForwardingAnchor(customView, anchor)
                            }
                            ViewHelper.setOnClickListener(ForwardingClickListener(v, customView, this, k), customView)
                            v.firstAnchor?.data()?.let {
                                v.updateLayoutAbility(customView, it.componentKey, true)
                            }
                            k.setInteceptorTouchAction(AwS418S0200000_24(customView, this, 95))
                            customView.bind(
                                ListProtector.get(aweme.anchors, 0),
                                v,
                                v.totalWeight,
                                AFwS202S0000000_24.`get$arr$`(333)
                            )
                            k.addCustomView(customView)
                        }
                        handled = true
                    }
                }
            }
        }
        if (!handled) {
        k.labelView?.let { ViewHelper.setViewVisibility(it, View.GONE) }
        k.badgeView?.let { ViewHelper.setVisibility(View.GONE, it) }
        k.descView?.let { ViewHelper.setViewVisibility(it, View.GONE) }
        val item = v.firstAnchor
        if(item!=null) {
            val source = item.source?: ""
            var tags = item.tags;
            tags = tags.replace("|", "·");
            k.descView?.text=source
            if(TextHelper.isNotEmpty(source) && item.isPinned && item.indexInList==1
                && (AnchorSettings.settingsLazy.value as List<*>).contains(125)
            ) {
                if(item.data()?.getExtraBasedOnKey("friend_used_anchor") == "1") {
                    k.descView?.let { ViewHelper.setViewVisibility(it, View.VISIBLE) }
                }
            }
            item.let {
                k.imageView?.let { img ->
                    if(item.isRelationEnter)
                        {
                        img.clearColorFilter()
                    }
                    item.bindImage(img)
                }
                if (item.title!=null && item.title!!.count()>0)
                    k.labelView?.let { ViewHelper.setViewVisibility(it, View.VISIBLE) }

                scrollingText(tags, k.titleView, item.title, k.subtitleView, true, AnchorItemCallback(item, 6))
                k.rootView()?.let { ViewHelper.setVisibility(View.VISIBLE, it) }
                k.secondaryView?.let { ViewHelper.setVisibility(View.VISIBLE, it) }

                item.context.dismiss()
                val action = AwS113S0400000_24(item, v, this, k, 4)
                val componentStatus = pluggableSpi(IComponentStatus::class.java)
                if(componentStatus != null) {
                    k.rootView()?.let {
                        componentStatus.setComponentClickStatusExperimental(
                            it,
                            ClickStatus.POSITIVE
                        )
                    }
                }
                k.setLegacyContentClickListener(action);
                k.rootView()?.let {
                    ViewHelper.setOnClickListener(ActionClickListener(action), it)
                }
                if(item.context.config.isEnabled)
                {
                    val startTime = item.startTime
                    val visible = item.isVisible
                    item.onDestroy()
                    k.animationBundle = AnchorAnimationBundle(startTime, visible)
                }

                k.rootView()?.let { root ->
                    v.firstAnchor?.data()?.let {
                        v.updateLayoutAbility(root, it.componentKey, true)
                    }
                }
            }
        }
        }
        consumeShouldOpen(v, AwS235S0300000_24(v, this ,k, 17))
    }

    override fun release() {
        // Must be overridden.
        throw NullPointerException()
    }

    fun reportShow(item: AnchorItem) {
        if(AnchorExpHelper.isEnabled()) {
            AnchorEventFactory.create("event_show")?.also { clickTracker ->
                eventCenter?.reportEvent(clickTracker, item)
            }
        }
    }

    fun reportEntranceClick(item: AnchorItem, action: ((AnchorClick) -> Unit)? = null) {
        if(!AnchorExpHelper.isEnabled())
            return
        AnchorEventFactory.create("event_entrance_click")?.also { clickTracker ->
            action?.invoke(clickTracker)
            eventCenter?.reportEvent(clickTracker, item)
        }

    }

    fun reportEnterDetail(item: AnchorItem, action: ((ClickTracker4) -> Unit)? = null) {
        if(!AnchorExpHelper.isEnabled())
            return
        AnchorEventFactory.create("event_enter_detail")?.also { clickTracker ->
            action?.invoke(clickTracker)
            eventCenter?.reportEvent(clickTracker, item)
        }
    }

    companion object {
        @JvmStatic
        fun consumeShouldOpen(
            v: AnchorContext,
            action: (AnchorItem) -> Unit
        ) {
            v.eventParams.aweme.getAnchorCustomData()?.also {
                if (it.shouldOpen) {
                    v.firstAnchor?.also {
                        action(it)
                    }
                    it.shouldOpen = false
                }
            }
        }
    }
}
