/*
 * Routes page-change callbacks to one of many host-specific handlers, chosen by the integer kind
 * fixed at construction. Each of the three overrides switches on kind and calls a static companion
 * handler, passing the listener itself. Kinds with no branch fall back to the base class. Each
 * handler casts host to the type its kind expects, then updates that host's fields, view state or
 * ability state, or reports an analytics event. Some hosts share flags across callbacks: the
 * scroll-state handler clears a flag at state 0, and the selection handler for the same kind reads
 * it.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.bytedance.als.extensions.runWithLifecycle
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.comment.photocomment.CommentInnerPagerAssem
import com.ss.android.ugc.aweme.favorites.business.FavoritesFragmentV2
import com.ss.android.ugc.aweme.favorites.business.music.raven.RavenMusicCollectionFragment
import com.ss.android.ugc.aweme.inbox.bulletin.assem.emojideatil.BulletinEmojiDetailViewViewpagerAssem
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.new_.PoiHeaderGalleryAssem
import com.ss.android.ugc.aweme.poi.detail.dishes.PoiRecommendDishesDetailFragment
import com.ss.android.ugc.aweme.poi.detail.gallery.PoiPicture
import com.ss.android.ugc.aweme.poi.mapdetail.assem.PoiMapDetailCommonHorizontalCardAssem
import com.ss.android.ugc.aweme.poi.mapdetail.model.PoiGeneralCard
import com.ss.android.ugc.aweme.poi.mapmode.assem.PoiMapModeHorizontalCardAssem
import com.ss.android.ugc.aweme.poi.quiz.assem.PoiQuizHorizontalCardAssem
import com.ss.android.ugc.aweme.poi.reviews.landing.ui.PoiReviewsContainerAssem
import com.ss.android.ugc.aweme.poi.revisit.view.PoiRevisitHorizontalCardAssem
import com.ss.android.ugc.aweme.poi.uiwidget.gallery.dishes.PoiDishesGalleryFragment
import com.tiktok.myna.extension.panel.MynaDebugPanelImpl

/**
 * host is a var, so it can be replaced after construction, but each handler casts it to one fixed
 * type. A kind paired with the wrong host type, or a null host, makes the cast fail on the first
 * callback.
 */
open class PageChangeDispatcher4(
    @JvmField var host: Any?,
    @JvmField val kind: Int,
) : PageChangeListenerBase() {
    /**
     * Kinds 0, 1, 8 and 11 route to handlers with empty bodies. For these kinds scroll progress is
     * consumed with no effect and super is not called; every other kind falls back to super.
     */
    final override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        when (kind) {
            0 -> onPageScrolled0(this, position, positionOffset, positionOffsetPixels)
            1 -> onPageScrolled1(this, position, positionOffset, positionOffsetPixels)
            8 -> onPageScrolled2(this, position, positionOffset, positionOffsetPixels)
            11 -> onPageScrolled3(this, position, positionOffset, positionOffsetPixels)
            else -> super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }
    }

    /**
     * Ten kinds have their own selection handler. Kinds 4, 5 and 6 have none here and fall through
     * to super, so for them only scroll-state changes are handled.
     */
    final override fun onPageSelected(position: Int) {
        when (kind) {
            0 -> onPageSelected0(this, position)
            1 -> onPageSelected1(this, position)
            2 -> onPageSelected2(this, position)
            3 -> onPageSelected3(this, position)
            7 -> onPageSelected4(this, position)
            8 -> onPageSelected5(this, position)
            9 -> onPageSelected6(this, position)
            10 -> onPageSelected7(this, position)
            11 -> onPageSelected8(this, position)
            12 -> onPageSelected9(this, position)
            else -> super.onPageSelected(position)
        }
    }

    /**
     * Kinds 2, 7, 9, 10 and 12 have no scroll-state branch and fall through to super.
     */
    final override fun onPageScrollStateChanged(state: Int) {
        when (kind) {
            0 -> onPageScrollStateChanged0(this, state)
            1 -> onPageScrollStateChanged1(this, state)
            3 -> onPageScrollStateChanged2(this, state)
            4 -> onPageScrollStateChanged3(this, state)
            5 -> onPageScrollStateChanged4(this, state)
            6 -> onPageScrollStateChanged5(this, state)
            8 -> onPageScrollStateChanged6(this, state)
            11 -> onPageScrollStateChanged7(this, state)
            else -> super.onPageScrollStateChanged(state)
        }
    }

    /**
     * Handlers are static and take the listener as a parameter. They reach their host only through
     * listener.host, so one handler serves any listener built with the matching kind.
     */
    companion object {
        @JvmStatic
        fun onPageSelected4(listener: PageChangeDispatcher4, position: Int) {
            val assem = listener.host as MynaDebugPanelImpl
            // The selected page index is written into lastPanelHeight as is, with no conversion.
            assem.lastPanelHeight = position
        }

        @JvmStatic
        fun onPageSelected5(listener: PageChangeDispatcher4, position: Int) {
            val assem = listener.host as PoiMapDetailCommonHorizontalCardAssem
            // selectedPage is updated before the programmatic-scroll check, so it tracks every
            // selection, including ones not reported.
            assem.selectedPage = position
            // When cards is null, card and poiId are both null, and the rest of the method then
            // works with a null poi id.
            val card = assem.cards?.let { CollectionHelper.getOrNull(position, it) as PoiGeneralCard? }
            val poiId = card?.poiId
            StringBuilderPool.release(
                StringBuilderPool.acquire()
                    .append("card_view onPageSelected, position is ")
                    .append(position)
                    .append(", poi_id:")
                    .append(poiId)
                    .append(", isProgrammaticScroll: ")
                    .append(assem.isProgrammaticScroll)
            )
            // onPageScrollStateChanged6 clears this flag when the state reaches 0. While the flag
            // is true, a selection neither calls selectPoi nor reports swipe_poi_card.
            if (!assem.isProgrammaticScroll) {
                assem.pageVM5.selectPoi(poiId, true)
                val tabCode = assem.pageVM5.selectedTab?.localServiceKeyCategory
                val mapModeType = assem.pageVM5.mapState.detailResponse?.userCityStatus
                val filters = assem.filterVM2.filterTypeList
                val host = ParamUtils2.getFragment(assem)
                // abilityHost is null when the assem has no fragment, and it is passed on that way
                // to the common-params step.
                val abilityHost = host?.let { FragmentAbilityHost.from(it, null) }
                val pageFinder = PageFinder.via(ParamUtils2.getFragment(assem))
                // The let chain fills one LinkedHashMap, so keys keep insertion order: common
                // params, then tab_code, map_mode_type and ttls_filter_type_list.
                kotlin.collections.LinkedHashMap<String?, kotlin.Any?>().let {
                    val m0 = it
                    CommonEventParamsHelper.appendCommonParams(m0, abilityHost)
                    m0
                }.let {
                    val m1 = it
                    ParamUtils2.putParam(
                        "tab_code",
                        (tabCode?.let {
                            MapAnalyticsLogger.tabCodeOf(it)
                        }),
                        m1
                    )
                    m1
                }.let {
                    val m2 = it
                    ParamUtils2.putParam(
                        "map_mode_type",
                        MapAnalyticsLogger.mapModeTypeOf(mapModeType),
                        m2
                    )
                    m2
                }.let {
                    val m3 = it
                    ParamUtils2.putParam(
                        "ttls_filter_type_list",
                        filters,
                        m3
                    )
                    m3
                }.also {
                    // The event is reported only after every parameter has been put, with a
                    // callback built from the page finder resolved above.
                    EventTracker17.report(
                        "swipe_poi_card",
                        it,
                        PageFinderCallback(pageFinder)
                    )
                }
            }
        }

        @JvmStatic
        fun onPageSelected8(listener: PageChangeDispatcher4, position: Int) {
            val assem = listener.host as PoiQuizHorizontalCardAssem
            // Cleared on every selection, whatever the position.
            assem.selectionPending = false
        }

        @JvmStatic
        fun onPageSelected9(listener: PageChangeDispatcher4, position: Int) {
            val assem = listener.host as BulletinEmojiDetailViewViewpagerAssem
            // Only the first selection takes this branch. It can report "default_tab" and never
            // "click_tab" or "slide". If shouldReportDefaultTab is false, nothing is reported and
            // isTabClicked is left as it was.
            if (assem.isFirstSelection) {
                assem.isFirstSelection = false
                if (assem.shouldReportDefaultTab) {
                    // A report happens only when the tab at the selected position has tabType 1.
                    // Tabs of other types leave isTabClicked unchanged.
                    assem.tabDataList?.let { ListProtector.get(it, position) }?.takeIf { it.tabType == 1 }?.also {
                        (listener.host as BulletinEmojiDetailViewViewpagerAssem).reportTabEnter("default_tab")
                        (listener.host as BulletinEmojiDetailViewViewpagerAssem).isTabClicked = false
                    }
                }
            } else {
                // Later selections report how the tab was reached. For example, isTabClicked true
                // gives "click_tab" and false gives "slide". The flag is reset after the report,
                // so the next selection counts as a slide unless something sets it again.
                assem.tabDataList?.let { ListProtector.get(it, position) }?.takeIf { it.tabType == 1 }?.also {
                    val current = listener.host as BulletinEmojiDetailViewViewpagerAssem
                    current.reportTabEnter(if (current.isTabClicked) "click_tab" else "slide")
                    (listener.host as BulletinEmojiDetailViewViewpagerAssem).isTabClicked = false
                }
            }
        }

        /**
         * Kind 0 scroll progress ends here and does nothing.
         */
        @JvmStatic
        fun onPageScrolled0(listener: PageChangeDispatcher4, position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        @JvmStatic
        fun onPageSelected6(listener: PageChangeDispatcher4, position: Int) {
            val assem = listener.host as PoiHeaderGalleryAssem
            // A null album or picture list counts as size 0. With 0 or 1 picture the indicator is
            // left alone, and only with 2 or more does it follow the position.
            val isMultiple: Boolean = NumberUtils.orZero(assem.pictureAlbum?.picturesByExperiment?.size) > 1
            if (isMultiple) {
                assem.binding.indicator.setSelectedIndex(position)
            }
            // The label is one-based: selecting position 2 shows 3.
            assem.updateImageCountLabel(position + 1)
            assem.scheduleAutoScroll()
            // A position missing from pageSelectedMap gives null, which is not true, so the info
            // container and mask are hidden.
            if (assem.pageSelectedMap[position] == true) {
                ViewVisibilityUtils.show(assem.binding.infoContainer)
                ViewVisibilityUtils.show(assem.binding.infoMask)
            } else {
                ViewVisibilityUtils.hide(assem.binding.infoContainer)
                ViewVisibilityUtils.hide(assem.binding.infoMask)
            }

            // The picture at position is looked up afresh for each value. If the album, list or
            // entry is missing, the matching argument is null.
            val picId = assem.pictureAlbum?.poiPictures?.let { CollectionHelper.getOrNull(position, it) as PoiPicture? }?.picId
            val picSource = assem.pictureAlbum?.poiPictures?.let { CollectionHelper.getOrNull(position, it) as PoiPicture? }?.picSource
            val p = ParamUtils2.getFragment(assem)
            val abilityScope = p?.let { FragmentAbilityHost.from(it, null) }
            val lookups = PageFinder.via(ParamUtils2.getFragment(assem))
            // The last argument carries the picture's entityId only when its entityType equals 5;
            // otherwise it is null.
            PoiGalleryEventLogger.logPictureShow(
                lookups,
                abilityScope,
                position,
                null,
                picId,
                "240",
                picSource,
                assem.pictureAlbum?.poiPictures?.let { CollectionHelper.getOrNull(position, it) as PoiPicture? }?.entityType?.toString(),
                null,
                assem.pictureAlbum?.poiPictures?.let { CollectionHelper.getOrNull(position, it) as PoiPicture? }
                    ?.let { if (it.entityType == 5) assem.pictureAlbum?.poiPictures?.let { pictures -> CollectionHelper.getOrNull(position, pictures) as PoiPicture? } else null }
                    ?.entityId
            )
        }

        @JvmStatic
        fun onPageSelected7(listener: PageChangeDispatcher4, position: Int) {
            val assem = listener.host as FavoritesFragmentV2
            val prePosition = position
            // viewPager must be non-null or the !! throws. Positions outside 0 until the page
            // count change nothing, including enterMethod.
            if (prePosition >= 0 && prePosition < assem.viewPager!!.fragmentItemOperator.state.count()) {
                if (assem.viewModel.isSingleMode) {
                    // The static flag is rewritten on each in-range selection to match the view
                    // model's single mode.
                    RavenMusicCollectionFragment.sSingleMode = true
                } else {
                    RavenMusicCollectionFragment.sSingleMode = false
                }
                assem.currentTabIndex = prePosition
                if (FavoritesSearchSettings.isEnabled()) {
                    // The search state is reset only when the selected position is the index
                    // returned for "video".
                    if (prePosition == assem.viewModel.indexOfTab("video")) {
                        assem.searchViewModel?.searchState?.reset()
                    }
                    // ok is computed now, so the deferred exTrace call sees initialTabName as it
                    // is at selection time.
                    val ok = assem.initialTabName != "click"
                    assem.runWithLifecycle(Runnable {
                        assem.exTrace(ok)
                    })
                }
                // lastEnterMethod is overwritten before the test, so the condition amounts to
                // enterMethod being "click" or "landing".
                EventFactory5.lastEnterMethod = assem.enterMethod
                // In that case a back press is scheduled and enterMethod keeps its value. Any
                // other value, for example "tab", becomes "slide" below.
                if (EventFactory5.lastEnterMethod == "click" || assem.enterMethod == "landing") {
                    assem.runWithLifecycle(Runnable {
                        assem.onBackPressed()
                    })
                    return
                }
                assem.enterMethod = "slide"
            }
        }

        @JvmStatic
        fun onPageSelected0(listener: PageChangeDispatcher4, position: Int) {
        }

        @JvmStatic
        fun onPageSelected3(listener: PageChangeDispatcher4, position: Int) {
            val assem = listener.host as CommentInnerPagerAssem
            val recyclerView = assem.commentPhotoRecycleView
            // The safe cast yields null for data that is not CommentBindData, and comment is then
            // null.
            val photoCardBd = recyclerView?.viewItemOperator?.state?.dataAt(position) as? CommentBindData
            val comment = photoCardBd?.comment
            // The last viewed photo comment is recorded only when isModeOne returns true.
            if (CommonSettingsHelper.isModeOne()) {
                val source = assem.contextSourceProvider.provide(assem)
                source?.commonModel?.setLastViewedPhotoComment(comment)
            }
            // The comment holder is looked up by the host's scope and "source_default_key". With
            // no holder, the selected comment is not stored, but the event below is still logged.
            val holder = AbilityStateStore.find(PERTMethodProxy.getScope((listener.host as CommentInnerPagerAssem)), "source_default_key", CommentHolder3::class.java, null)
            if (holder != null) {
                // copy keeps all other fields of the holder state and replaces only
                // selectedComment.
                holder.setState { copy(selectedComment = comment) }
            }
            val cid = comment?.cid
            val eventParams = EventParamsBuilder()
            // A missing comment id is sent as an empty string rather than omitted.
            eventParams.putString("to_comment_id", cid ?: "")
            eventParams.putInt(position, "position")
            EventTracker18.logEvent(eventParams, "photo_comment_internal_feed_scroll")
        }

        @JvmStatic
        fun onPageScrollStateChanged3(listener: PageChangeDispatcher4, state: Int) {
            val assem = listener.host as PoiRecommendDishesDetailFragment
            // Set on any scroll-state change, whatever the state value.
            assem.isExposeReported = true
        }

        @JvmStatic
        fun onPageScrollStateChanged7(listener: PageChangeDispatcher4, state: Int) {
            val assem = listener.host as PoiQuizHorizontalCardAssem
            // Only state 0 clears the flag; other states leave it as it was.
            if (state == 0) {
                assem.scrollInProgress = false
            }
        }

        @JvmStatic
        fun onPageScrollStateChanged6(listener: PageChangeDispatcher4, state: Int) {
            val assem = listener.host as PoiMapDetailCommonHorizontalCardAssem
            if (state == 0) {
                assem.isProgrammaticScroll = false
            }
        }

        @JvmStatic
        fun onPageScrollStateChanged5(listener: PageChangeDispatcher4, state: Int) {
            val assem = listener.host as PoiDishesGalleryFragment
            // Set on any scroll-state change, and nothing here sets it back.
            assem.hasScrolled = true
        }

        @JvmStatic
        fun onPageScrollStateChanged4(listener: PageChangeDispatcher4, state: Int) {
            val assem = listener.host as PoiReviewsContainerAssem
            val pages = assem.pendingPages
            // Keep only the three most recent scroll states
            pages.add(state)
            // Each call adds exactly one state and removes at most one. For example, the fourth
            // state makes the size 4, one element is removed, and the size is 3 again.
            if (pages.size > 3) {
                pages.remove()
            }
        }

        @JvmStatic
        fun onPageScrolled3(listener: PageChangeDispatcher4, position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        @JvmStatic
        fun onPageScrollStateChanged2(listener: PageChangeDispatcher4, state: Int) {
            // Only state 1 sets isDragging to true; every other state sets it to false. Both
            // branches look up the same holder, and a missing holder skips the update.
            if (state == 1) {
                val holder = AbilityStateStore.find(PERTMethodProxy.getScope((listener.host as CommentInnerPagerAssem)), "source_default_key", CommentHolder3::class.java, null)
                if (holder != null) {
                    holder.setState { copy(isDragging = true) }
                }
            } else {
                val holder = AbilityStateStore.find(PERTMethodProxy.getScope((listener.host as CommentInnerPagerAssem)), "source_default_key", CommentHolder3::class.java, null)
                if (holder != null) {
                    holder.setState { copy(isDragging = false) }
                }
            }
        }

        @JvmStatic
        fun onPageScrolled2(listener: PageChangeDispatcher4, position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        /**
         * Kind 1 scroll progress ends here and does nothing.
         */
        @JvmStatic
        fun onPageScrolled1(listener: PageChangeDispatcher4, position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        @JvmStatic
        fun onPageScrollStateChanged1(listener: PageChangeDispatcher4, state: Int) {
            val assem = listener.host as PoiRevisitHorizontalCardAssem
            // Only state 0 clears collectPending.
            if (state == 0) {
                assem.collectPending = false
            }
        }

        /**
         * Kind 1 selection ends here and does nothing.
         */
        @JvmStatic
        fun onPageSelected1(listener: PageChangeDispatcher4, position: Int) {
        }

        @JvmStatic
        fun onPageScrollStateChanged0(listener: PageChangeDispatcher4, state: Int) {
            val assem = listener.host as PoiMapModeHorizontalCardAssem
            // Only state 0 clears pendingUpdate.
            if (state == 0) {
                assem.pendingUpdate = false
            }
        }

        @JvmStatic
        fun onPageSelected2(listener: PageChangeDispatcher4, position: Int) {
            val assem = listener.host as TabViewPager
            val manager = assem.fragmentAdapter.pageSelectedManager
            // The item at the selected position is the key into fragmentRefs.
            val item = manager.items.itemAt(position)
            // If no reference is stored for the item, or the reference yields null, the selection
            // is still dispatched with a null fragment.
            val item2 = manager.fragmentRefs[item]?.get() as Fragment?
            manager.dispatchPageSelected(position, item2)
        }
    }
}
