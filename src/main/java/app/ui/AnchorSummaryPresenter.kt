package app.ui

import android.view.View
import com.bytedance.hox.Hox
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceAnchorService
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.multi.maker.ShopWindowAnchorMaker
import com.ss.android.ugc.feed.platform.cell.IComponentStatus
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS257S0000000_24
import kotlin.jvm.internal.AwS113S0400000_24
import kotlin.jvm.internal.AwS18S0600000_24
import kotlin.jvm.internal.AwS317S0300000_24

class AnchorSummaryPresenter : AnchorPresenter() {
    companion object {
        @kotlin.jvm.JvmField
        var sharedDialog: CommentSheetHost? = null
        @kotlin.jvm.JvmField
        val dialogFactory = AnchorDialogFactory()
        fun allBookTokAnchors(anchorContext: AnchorContext?): Boolean {
            if (anchorContext != null) {
                val anchors = anchorContext.awemeHolder.aweme?.anchors
                if (anchors != null) {
                    return anchors.isEmpty() || anchors.all { it!!.type == AnchorType2.ANCHOR_BOOKTOK.TYPE }
                }
            }
            return false
        }

        fun allMovieTokAnchors(anchorContext: AnchorContext?): Boolean {
            if (anchorContext != null) {
                val anchors = anchorContext.awemeHolder.aweme?.anchors
                if (anchors != null) {
                    return anchors.isEmpty() || anchors.all { it!!.type == AnchorType2.ANCHOR_MOVIETOK.TYPE }
                }
            }
            return false
        }

        fun allEcommerceAnchors(anchorContext: AnchorContext): Boolean {
            val anchors = anchorContext.awemeHolder.aweme!!.anchors
            if (anchors is Collection<*> && anchors.isEmpty()) return true

            for (element in anchors) {
                if (!ServiceManager.get()
                        .getService(IECommerceAnchorService::class.java)
                        .getAnchorMotionIds()
                        .contains(element!!.type)
                ) {
                    return false
                }
            }
            return true
        }
        fun reportClickEvent(
            pgx: ProgressFrameLayout,
            banner: AnchorBannerView,
            anchorItem: AnchorItem?,anchorContext: AnchorContext,self: AnchorSummaryPresenter, callback: Function3<Boolean, Boolean, String?, Unit>
        ) {
            val params = AnchorEventBuilder.build(anchorContext,anchorItem!!, anchorContext.getTotalWeight() > 1)
            params.putString("click_method", "click_list")
            val showContentInfo = pgx.getShowContentInfo()
            if (showContentInfo != null) {
                for ((key, value) in showContentInfo) {
                        params.putString(key, value)
                }
            }
            params.putObject(
                BtmParamResolver.resolve(banner.rootView(), "c5134.d0"),
              "btm_param_map_key"
            )
            anchorItem?.bindEventParams(params)
            self.reportEntranceClick(anchorItem, AFwS257S0000000_24.`get$arr$`(517))
            val rootView = banner.rootView()
            val element = if (rootView != null) {
                BtmParamResolver.resolveOrNull(
                    rootView,
                    "c5134.d0"
                )
            } else null
            callback.invoke(true, false, element)
        }
        fun bindCountView(
            banner: AnchorBannerView,
            anchorContext: AnchorContext
        ) {
            banner.rootView()?.let { setViewVisibility(it, android.view.View.VISIBLE) }
            banner.getIconView()?.let { setIconVisibility(it, android.view.View.VISIBLE) }
            banner.getExpandView()?.let { setViewVisibility(it, android.view.View.GONE) }
            banner.getLabelView()?.let { setTextViewVisibility(it, android.view.View.GONE) }
            banner.getIconView()?.setIconRes(R.raw.icon_chevron_down_fill)
            banner.getIconView()?.setIconMargin(DpConverter.dpToPx(12).toDimen())
            banner.getIconView()?.setPaddings(0, 0, DpConverter.dpToPx(8).toDimen(), 0)
            banner.getIconView()?.setIconWidth(DpConverter.dpToPx(12).toDimen())
            banner.getIconView()?.setIconHeight(DpConverter.dpToPx(12).toDimen())
            banner.getCountView()?.let {
                setTextViewVisibility(it, android.view.View.VISIBLE)
                it.text = "(${anchorContext.getTotalWeight()})"
            }
            banner.getListButton()?.setClickable(false)
        }
    }
    var dialog: CommentSheetHost? = null

    override fun bindAnchorView(
        anchorContext: AnchorContext,
        view: View,
        params: EventParams
    ) {
        var btmkey = "c5134.d0"
        if (anchorContext.getTotalWeight() < 2) {
            btmkey = "c20736.d0"
        }
        val btmMap = BtmParamResolver.resolve(view, btmkey)
        params.putObject(btmMap, "btm_param_map_key")

    }

    override fun onReset(anchorContext: AnchorContext) {
        for (anchorItem in anchorContext.getAnchorList()) {
            anchorItem.onAwemeChanged(anchorItem.getPageContext().getAweme())
        }
    }

    override fun onAnchorBind(
        banner: AnchorBannerView,
        anchorContext: AnchorContext
    ) {
        super.onAnchorBind(banner, anchorContext)
        try {
            if (anchorContext.getTotalWeight() < 2) {
                for (any in anchorContext.getAnchorList()) {
                    if (any is ShopWindowAnchorMaker) {
                        val pageContext = any.getPageContext()
                        val aweme = pageContext!!.getAweme()
                        any.onTrack(banner.getAnchorView(), aweme,true)
                    }
                }

            } else{
                for (anchorItem in anchorContext.getAnchorList()) {
                    val aweme = anchorItem.getPageContext().getAweme()
                    anchorItem.onTrack(banner.getAnchorView(), aweme,false)
                }
            }

        } catch (e: Exception) {

        }


    }

    override fun hideAnchor(
        banner: AnchorBannerView,
        anchorContext: AnchorContext
    ) {
        super.hideAnchor(banner, anchorContext)
        val rootView = banner.rootView()
        if (rootView != null) {
            val context = rootView.getContext()
            if (context != null) {
                val activity = ActivityResolver.resolveActivity(context)
                if (activity != null) {
                    Hox.LLJI.LIZ(activity).RF2(dialogFactory)
                }
            }
        }

        AnchorEventTracker.track(anchorContext, false)
        if (anchorContext.getTotalWeight() < 2) {
            bindAnchorContent(banner, anchorContext)

        } else {
            val popupAction = AwS317S0300000_24(this, anchorContext, banner, 1)
            var success = false
            run {
                val anchorItem =  anchorContext.getFirstAnchor()
                anchorItem?.let {
                    if (it.isRelationEnter() || it.isPinned() || it.isAutoPlay()) {
                        return@let
                    }
                    val pageContext= it.getPageContext()
                    banner.resetBanner()
                    for (filter in AnchorViewModel.anchorFilters) {
                        if (!(pageContext.getAweme() == null || pageContext.getAweme()!!.anchors.isNullOrEmpty())) {
                            val awemeValue= pageContext.getAweme()!!
                            val anchorCommonStruct = ListUtils.getItem(0,awemeValue.anchors ?: return)
                             if (anchorCommonStruct == null) {
                                return
                            }
                            if (filter.canShow(awemeValue,anchorCommonStruct as AnchorCommonStruct?, false, it.type() )) {
                                val pgx = filter.createProgressFrame(pageContext)
                                if (pgx != null) {

                                    if (anchorItem is AnchorBaseDelegate) {
                                        forwardingAnchor = ForwardingAnchor(pgx,anchorItem as AnchorBaseDelegate)
                                    }
                                    // 在此处直接调用banner里的setProgressLayout方法
                                    banner.setProgressLayout(pgx)
                                    pgx.showAnchor(ListProtector.get(pageContext.getAweme()!!.anchors,0) as AnchorCommonStruct, anchorContext, anchorContext.getTotalWeight() , AwS18S0600000_24(
                                            pgx,
                                           banner,
                                           it,
                                           anchorContext,
                                           this,
                                           popupAction,
                                           12
                                       )
                                   )
                                    banner.showBannerContent()
                                    banner.setInteceptorTouchAction(
                                        AwS18S0600000_24(
                                            pgx,
                                            banner,
                                            it,
                                            anchorContext,
                                            this,
                                            popupAction,
                                            13
                                        )
                                    )
                                }

                                success = true
                            }
                        }
                    }
                }
            }
            if (!success) {
                run {
                    val item =  anchorContext.getFirstAnchor()
                    item?.let {
                        item.pageContext.dismiss()
                        val serviceOfIComponentStatus = ServiceManager.get().getService(IComponentStatus::class.java)
                        val rootView1 = banner.rootView()
                        if (rootView1 != null) {
                            serviceOfIComponentStatus.setComponentClickStatusExperimental(rootView1,ComponentClickStatus.POSITIVE )
                        }
                        val rootView2 = banner.rootView()
                        if (rootView2 != null) {
                            setClickListener(
                                AnchorPopupClickListener(item,anchorContext,this,banner,popupAction), rootView2
                            )
                        }
                    }
                }
                try {
                    val anchorItem = anchorContext.getFirstAnchor()
                    anchorItem?.let {
                        if (allEcommerceAnchors(anchorContext)) {
                            val titleView = banner.getTitleView()
                            if (titleView != null) {
                                titleView.setText(R.string.ym4)
                            }
                        } else if (allBookTokAnchors(anchorContext)) {
                            val string = anchorItem.pageContext.getHostContext().getString(R.string.e8m)
                            val obj = string.substring(0, string.length - 5)
                            val titleView1 = banner.getTitleView()
                            if (titleView1 != null) {
                                titleView1.setText(obj)
                            }
                        } else if (allMovieTokAnchors(anchorContext)) {
                            val string = anchorItem.pageContext.getHostContext().getString(R.string.l4n)
                            val obj2 = string.substring(0, string.length - 5)
                            val titleView2 = banner.getTitleView()
                            if (titleView2 != null) {
                                titleView2.setText(obj2)
                            }
                        } else {
                            val titleView3 = banner.getTitleView()
                            if (titleView3 != null) {
                                titleView3.setText(R.string.ym3)
                            }
                        }
                    }

                    bindCountView(banner, anchorContext)
                } catch (th: Throwable) {
                }
            }

            runAfterBind(anchorContext, AwS113S0400000_24(anchorContext, this,popupAction,banner,6))
        }
    }

    override fun canShowAnchor(anchorContext: AnchorContext): Boolean {
        return anchorContext.getTotalWeight() > 1
    }

    override fun release() {
        dialog?.let {
            it.dismiss()
            DialogHelper.dismissSafely(it)
        }
    }

}
