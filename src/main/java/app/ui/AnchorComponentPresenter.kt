/*
 * Binds an anchor banner for a feed item and decides how it looks and reacts to clicks. hideAnchor
 * first wires the first anchor onto the banner root, then offers that anchor to each registered
 * filter, which may build a progress frame in its place. If no filter takes it, the method falls
 * back to a plain banner with a title, a count and a chevron icon. Click listeners share one
 * ObjectRef whose element is filled only after they are created. The onReset, onAnchorBind and
 * release overrides resync, track and dismiss the same anchors and dialog.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.multi.maker.ShopWindowAnchorMaker
import com.ss.android.ugc.aweme.poi_api.service.IPoiService
import com.ss.android.ugc.feed.platform.cell.IComponentStatus
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS113S0400000_24
import kotlin.jvm.internal.AwS317S0300000_24
import kotlin.jvm.internal.Ref.ObjectRef

class AnchorComponentPresenter : AnchorPresenter() {
    /**
     * Dialog owned by this presenter instance; release() dismisses it if it is set.
     */
    var dialog: CommentSheetHost? = null
    companion object {
        @kotlin.jvm.JvmField
        var sharedDialog: CommentSheetHost? = null

    }
    /**
     * Service lookup runs on first read of value, which only the count branch of the fallback path
     * does.
     */
    val poiServiceLazy = lazy { ServiceManager.get().getService(IPoiService::class.java) }
    /**
     * The parameter key depends on the anchor weight: a weight of 1 picks "c20736.d0", while a
     * weight of 3 picks "c9855.d40179".
     */
    override fun bindAnchorView(
        anchorContext: AnchorContext,
        view: View,
        params: EventParams
    ) {
        var btmkey = "c9855.d40179"
        if (anchorContext.getTotalWeight() < 2) {
            btmkey = "c20736.d0"
        }
        val btmMap = BtmParamResolver.resolve(view, btmkey)
        // The resolved map is stored whole under one key and then resolved again and merged entry
        // by entry, so params hold it both ways.
        params.putObject(btmMap, "btm_param_map_key")
        params.putAllMap(BtmParamResolver.resolve(view, btmkey))
    }

    /**
     * Hands each anchor item the aweme of its own page context so it can refresh, then drops the
     * companion-level dialog.
     */
    override fun onReset(anchorContext: AnchorContext) {
        for (anchorItem in anchorContext.getAnchorList()) {
            val aweme = anchorItem.getPageContext().getAweme()
            anchorItem.onAwemeChanged(aweme)
        }
        sharedDialog = null
    }

    override fun onAnchorBind(
        banner: AnchorBannerView, anchorContext: AnchorContext
    ) {
        super.onAnchorBind(banner, anchorContext)
        // Any exception, including the NullPointerException from the !! on a null page context, is
        // swallowed and stops tracking of the remaining items.
        try {
            // With a weight under 2, only ShopWindowAnchorMaker items are tracked, with the flag
            // true; otherwise every item is tracked with false.
            if (anchorContext.getTotalWeight() < 2) {
                for (any in anchorContext.getAnchorList()) {
                    if (any is ShopWindowAnchorMaker) {
                        val pageContext = any.getPageContext()
                        val aweme = pageContext!!.getAweme()
                        any.onTrack(banner.getAnchorView(), aweme, true)
                    }
                }

            } else{
                for (anchorItem in anchorContext.getAnchorList()) {
                    val aweme = anchorItem.getPageContext().getAweme()
                    anchorItem.onTrack(banner.getAnchorView(), aweme, false)
                }
            }

        } catch (e: Exception) {

        }

    }

    /**
     * Resets the banner, then binds it either through a matching filter's progress frame or
     * through the plain fallback layout, and finally queues post-bind work.
     */
    override fun hideAnchor(
        banner: AnchorBannerView, anchorContext: AnchorContext
    ) {
        banner.resetBanner()
        // Never set to true, so canShow always receives false here.
        var twoAnchor = false
        var popupRunnable = ObjectRef<AwS317S0300000_24>()
        var anchorItem : AnchorItem? = anchorContext.getFirstAnchor()

        anchorItem?.let {

            val imageView = banner.getImageView()
            if (imageView != null){
                it.bindImage(imageView)
            }
            val anchorView = banner.getAnchorView()
            if (anchorView != null) {

                setViewVisibility(anchorView, View.VISIBLE)
            }
            // The first anchor's page context is dismissed before the root listener is attached.
            it.pageContext.dismiss()
            var serviceOfIComponentStatus = ServiceManager.get().getService(IComponentStatus::class.java)

            val rootView = banner.rootView()
            if (rootView != null) {
                serviceOfIComponentStatus.setComponentClickStatusExperimental(rootView,ComponentClickStatus.POSITIVE )
            }
            val rootView1 = banner.rootView()
            if (rootView1 != null) {
                setClickListener(
                    AnchorShowClickListener(banner, it, anchorContext, this, popupRunnable), rootView1
                )
            }
        }
        popupRunnable.element = AwS317S0300000_24(this, anchorContext, banner, 0)

        var success = false
        anchorItem = anchorContext.getFirstAnchor()
        run {
            anchorItem?.let {
                // Relation-enter, pinned or auto-play anchors skip the filters, so success stays
                // false and the fallback layout is used.
                if (it.isRelationEnter() || it.isPinned() || it.isAutoPlay()) {
                    return@let
                }
                try {
                    val pageContext = it.getPageContext()
                    banner.resetBanner()

                    // The loop does not stop at a match. Every matching filter rebuilds the frame
                    // and listeners, so the last matching filter's setup is the one left on the
                    // banner.
                    for (filter in AnchorViewModel.anchorFilters) {
                        if (!(pageContext.getAweme() == null || pageContext.getAweme()!!.anchors.isNullOrEmpty())) {
                            val awemeValue = pageContext.getAweme()
                            // This return is non-local out of hideAnchor, because run and let are
                            // inline. A null anchor list or null first entry skips the fallback
                            // and runAfterBind.
                            val anchorCommonStruct = ListUtils.getItem(0, awemeValue!!.anchors ?: return)
                             if (anchorCommonStruct == null) {
                                return
                            }
                            if (filter.canShow(
                                    awemeValue,
                                    anchorCommonStruct as AnchorCommonStruct?, twoAnchor, it.type()
                                )
                            ) {
                                val pgx = filter.createProgressFrame(pageContext)
                                if (pgx != null) {
                                    // The cast throws if the item is not an AnchorBaseDelegate.
                                    // The catch below swallows it, so success stays as it was.
                                    forwardingAnchor = ForwardingAnchor(pgx, it as AnchorBaseDelegate)
                                    // 在此处直接调用banner里的setProgressLayout方法
                                    banner.setProgressLayout(pgx)
                                    // The trailing lambda is empty, so showAnchor gets no
                                    // completion handling from here.
                                    pgx.showAnchor(
                                        ListUtils.getItem(
                                            0,
                                            pageContext.getAweme()!!.anchors ?: return
                                        )
                                                as AnchorCommonStruct?
                                                ?: return, anchorContext, anchorContext.getTotalWeight()
                                    ) {
                                    }
                                }
                                // Runs whether or not a progress frame was created, as long as the
                                // filter accepted the anchor.
                                banner.showBannerContent()
                                val serviceOfIComponentStatus =
                                    com.ss.android.ugc.aweme.framework.services.ServiceManager.get()
                                        .getService(IComponentStatus::class.java)

                                val view = banner.getAnchorView()
                                if (view != null) {
                                    serviceOfIComponentStatus.setComponentClickStatusExperimental(
                                        view,
                                        ComponentClickStatus.POSITIVE
                                    )
                                }

                                val view1 = banner.getAnchorView()
                                if (view1 != null) {

                                    setClickListener(
                                        AnchorClickListener3(
                                            banner,
                                            it,
                                            anchorContext,
                                            this,
                                            popupRunnable
                                        ), view1
                                    )
                                }
                                val view2 = banner.getAnchorView()
                                if (view2 != null) {
                                    // Registers the anchor view under the first anchor's
                                    // componentKey; this !! chain can throw, which the catch
                                    // absorbs.
                                    anchorContext.updateLayoutAbility(
                                        view2,
                                        pageContext.getAweme()!!.anchors!![0]!!.componentKey,
                                        true
                                    )
                                }
                                success = true

                                // Marks the context as bound through a filter; the fallback path
                                // resets this to false.
                                anchorContext.skipped = true
                                success = true
                            }
                        }
                    }
                } catch (e: Throwable) {
                }
            }
        }
        // Fallback layout: the label is hidden, the expand view and count are shown, and the icon
        // becomes a 12dp down chevron with 8dp right padding.
        if (!success) {
            anchorContext.skipped = false
            val labelView = banner.getLabelView()
            if (labelView != null) {
                setTextViewVisibility(labelView,View.GONE)
            }
            val expandView = banner.getExpandView()
            if (expandView != null) {
                setViewVisibility(expandView,View.VISIBLE)
            }
            val countView = banner.getCountView()
            if (countView != null) {
                setTextViewVisibility(countView,View.VISIBLE)
                val serviceOfPoi = poiServiceLazy.value
                // Null when the POI service is missing, which sends the count to the total-weight
                // branch.
                val stringBuilder = if (serviceOfPoi != null) {
                    serviceOfPoi.isPoiAweme(anchorContext.awemeHolder.aweme) == true
                } else null
                if (stringBuilder == true) {
                    val serviceOfPoi1 = poiServiceLazy.value
                    // For a POI aweme with weight 3 and POI index 2, the count shows "2"; a null
                    // index falls back to showing "3".
                    var poiIndex = serviceOfPoi1?.getPoiIndex(anchorContext.awemeHolder.aweme)
                    if (poiIndex == null) {
                        poiIndex = anchorContext.getTotalWeight()
                    }
                    countView.setText(poiIndex.toString())
                } else
                    countView.setText(anchorContext.getTotalWeight().toString() + "")
            }

            val rootView = banner.rootView()
            if (rootView != null) {
                setViewVisibility(rootView,View.VISIBLE)
            }
            val iconView = banner.getIconView()
            if (iconView != null) {
                setIconVisibility(iconView,View.VISIBLE)
            }
            val iconView1 = banner.getIconView()
            iconView1?.setIconRes(R.raw.icon_chevron_down_fill)
            val iconView2 = banner.getIconView()
            iconView2?.setIconMargin(DpConverter.dpToPx(12).toDimen())
            val iconView3 = banner.getIconView()
            iconView3?.setPaddings(0, 0, DpConverter.dpToPx(8).toDimen(), 0)
            val iconView4 = banner.getIconView()
            iconView4?.setIconWidth(DpConverter.dpToPx(12).toDimen())
            val iconView5 = banner.getIconView()
            iconView5?.setIconHeight(DpConverter.dpToPx(12).toDimen())
            anchorItem = anchorContext.getFirstAnchor()
            anchorItem?.let {
                it.getTagText()
                // Turns "A|B" into "A·B" before it reaches the scrolling title.
                val modifiedTagText = it.getTagText().replace("|", "·")
                val imageView = banner.getImageView()
                if (imageView != null) {
                    // The color filter is cleared only for relation-enter items, before the image
                    // is bound.
                    if (it.isRelationEnter()) {
                        imageView.clearColorFilter()
                    }
                    it.bindImage(imageView)
                }

                // The label is shown again only when the item has a non-empty title.
                if(!it.title.isNullOrEmpty()){
                    val labelView = banner.getLabelView()
                    if (labelView != null) {
                        setTextViewVisibility(labelView,View.VISIBLE)
                    }
                }

                // The callback lets the item add its own fields to the event params built by
                // bindScrollingText.
                bindScrollingText(
                    modifiedTagText,
                    banner.getTitleView(),
                    it.getTitle(),
                    banner.getSubtitleView(),
                    true
                ) { eventParams ->
                    it.bindEventParams(eventParams)
                }
                val rootView = banner.rootView()
                if (rootView != null) {
                    setViewVisibility(rootView,View.VISIBLE)
                }
                val anchorView = banner.getAnchorView()
                if (anchorView != null) {
                    setViewVisibility(anchorView,View.VISIBLE)
                }
                it.pageContext.dismiss()
            }


            anchorItem = anchorContext.getFirstAnchor()
            if(anchorItem != null ){
                val pageContext = anchorItem.pageContext
                pageContext.dismiss()
                val listButton = banner.getListButton()
                if (listButton != null) {
                    setClickListener(
                        AnchorListClickListener(anchorItem, anchorContext, this, banner, popupRunnable),
                        listButton
                    )
                }
                val listButton1 = banner.getListButton()
                if (listButton1 != null) {
                    // The list button is registered with false, unlike the anchor and root views,
                    // which use true.
                    anchorContext.updateLayoutAbility(listButton1, "anchor_list_button", false)
                }
                val rootView1 = banner.rootView()
                if (rootView1 != null && rootView1.hasOnClickListeners()) {
                    val rootView2 = banner.rootView()
                    if (rootView2 != null) {
                        anchorContext.updateLayoutAbility(rootView2, anchorItem.data()?.componentKey ?: "", true)
                    }

                }
                ClickTracker3.track(
                    banner.getListButton(),
                    ComponentRegistry.componentProvider.value
                )
            }
        }
        // Reached on every path except the early returns inside the filter loop. The popupRunnable
        // holder is passed along with its element already set.
        runAfterBind(anchorContext, AwS113S0400000_24(anchorContext, this, popupRunnable, banner, 5))
    }


    /**
     * A weight of 1 returns false and 2 returns true; bindAnchorView and onAnchorBind still branch
     * on weight under 2.
     */
    override fun canShowAnchor(anchorContext: AnchorContext): Boolean {
        return anchorContext.getTotalWeight() > 1
    }

    /**
     * The instance dialog gets both a direct dismiss and a DialogHelper.dismissSafely call; the
     * field itself is not cleared.
     */
    override fun release() {
        dialog?.let {
            it.dismiss()
            DialogHelper.dismissSafely(it)
        }
    }

}
