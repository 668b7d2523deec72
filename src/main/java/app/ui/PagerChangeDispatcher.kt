/*
 * Adapts pager callbacks to several unrelated screens, with kind choosing the screen and each
 * branch casting target to that screen's class. Only kind 3 reacts to scroll-state and
 * scroll-offset events, and it forwards them unchanged to AwemePagerAssem; the other kinds ignore
 * them. On page selection, kind 0 passes the poll sheet's second-page value to its bottom sheet
 * behavior, kind 1 picks one of three banners for a POI amusement panel, kind 2 notifies a POI
 * collect panel's callback, kind 3 forwards the position, and kind 4 refreshes a page label from
 * the adapter's count.
 */
package app.ui

import com.bytedance.tux.sheet.sheet.TuxSheet
import com.google.android.material.bottomsheet.BBFixViewPagerBottomSheetBehavior
import com.ss.android.ugc.aweme.detail.panel.PoiAmusementPanel
import com.ss.android.ugc.aweme.detail.panel.PoiCollectPanel
import com.ss.android.ugc.aweme.inbox.bulletin.assem.poll.PollVoteDetailSheetViewPagerAssem
import com.ss.android.ugc.profile.platform.business.tabs.container.AwemePagerAssem

public open class PagerChangeDispatcher(
    @JvmField public var target: Any,
    @JvmField public val kind: Int
) : LiveRoomPageListener {

    /**
     * Kinds 0, 1, 2 and 4 have empty branches and any other kind matches nothing, so only kind 3
     * passes the state on.
     */
    final override fun onPageScrollStateChanged(state: Int) {
        when (kind) {
            0 -> {
            }
            1 -> {
            }
            2 -> {
            }
            3 -> {
                (target as AwemePagerAssem).notifyFragmentsSelected(state)
            }
            4 -> {
            }
        }
    }

    /**
     * As with the state callback, the position, offset and pixel offset reach only the kind 3
     * target.
     */
    final override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        when (kind) {
            0 -> {
            }
            1 -> {
            }
            2 -> {
            }
            3 -> {
                (target as AwemePagerAssem).onPageScrolled(position, positionOffset, positionOffsetPixels)
            }
            4 -> {
            }
        }
    }

    /**
     * Kinds 0, 1 and 2 ignore position and act on the target's current state; only kinds 3 and 4
     * use it.
     */
    final override fun onPageSelected(position: Int) {
        when (kind) {

            // Lets the bottom sheet follow the selected poll vote page
            0 -> {
                // Nothing happens when no fragment is found for the assem or when the sheet
                // behavior is not a BBFixViewPagerBottomSheetBehavior; after the type check,
                // secondPageDelegate.value is passed to LIZ as is.
                val fragment = FragmentUtils.findFragment(target as PollVoteDetailSheetViewPagerAssem)
                if (fragment != null) {
                    val assem = target as PollVoteDetailSheetViewPagerAssem
                    val pageId = TuxSheet._pnsPageId
                    val behavior = SheetUtils.getSheetBehavior(fragment)
                    if (behavior is BBFixViewPagerBottomSheetBehavior<*>) {
                        behavior.LIZ(assem.secondPageDelegate.value)
                    }
                }
            }

            // Shows the banner matching the entrance of the POI amusement panel
            1 -> {
                val panel = target as PoiAmusementPanel
                // The entrance string decides the banner: POI_AI_SUMMARY_ENTRANCE gives the AI
                // summary banner, and any value other than that or POI_AMUSEMENT_ENTRANCE, null
                // included, gives the collect banner.
                val from = panel.enterParams.getFrom()
                val value = if (from == "POI_AMUSEMENT_ENTRANCE") {
                    val poiDataStruct = panel.getAweme()?.getPoiDataStruct()
                    // For the amusement entrance, a missing POI struct or missing amusement gives
                    // the collect banner. Otherwise a non-empty name gives the amusement banner,
                    // and failing that a non-empty child location area does too; with both empty,
                    // the collect banner is used. For example, an empty name with a non-empty area
                    // still picks the amusement banner.
                    if (poiDataStruct == null || poiDataStruct.getPoiAmusement() == null) {
                        BannerType.COLLECT_BANNER
                    } else {
                        val hasName = StringParser.isNotEmpty(panel.getAweme()?.getPoiDataStruct()?.getPoiAmusement()?.getName())
                        if (hasName) {
                            BannerType.AMUSEMENT_BANNER
                        } else {
                            val hasArea = StringParser.isNotEmpty(panel.getAweme()?.getPoiDataStruct()?.getPoiAmusement()?.getChildLocationArea())
                            if (!hasArea) {
                                BannerType.COLLECT_BANNER
                            } else {
                                BannerType.AMUSEMENT_BANNER
                            }
                        }
                    }
                } else if (from == "POI_AI_SUMMARY_ENTRANCE") {
                    BannerType.AI_SUMMARY_BANNER
                } else {
                    BannerType.COLLECT_BANNER
                }
                // Each branch passes 0 to the chosen banner and 8 to the other two, skipping any
                // null banner view. It then calls the matching callback's value with the panel's
                // current aweme, if that value is non-null.
                when (value) {

                    BannerType.AMUSEMENT_BANNER -> {
                        panel.amusementBanner?.let {
                            ViewUtils.setFrameVisibility(0, it)
                        }
                        panel.collectBanner?.let {
                            ViewUtils.setFrameVisibility(8, it)
                        }
                        panel.aiSummaryBanner?.let {
                            ViewUtils.setFrameVisibility(8, it)
                        }
                        panel.amusementAwemeCallback.value?.onAwemeSelected(panel.getAweme())
                    }


                    BannerType.COLLECT_BANNER -> {
                        panel.collectBanner?.let {
                            ViewUtils.setFrameVisibility(0, it)
                        }
                        panel.amusementBanner?.let {
                            ViewUtils.setFrameVisibility(8, it)
                        }
                        panel.aiSummaryBanner?.let {
                            ViewUtils.setFrameVisibility(8, it)
                        }
                        panel.collectAwemeCallback.value?.onAwemeSelected(panel.getAweme())
                    }


                    BannerType.AI_SUMMARY_BANNER -> {
                        panel.aiSummaryBanner?.let {
                            ViewUtils.setFrameVisibility(0, it)
                        }
                        panel.amusementBanner?.let {
                            ViewUtils.setFrameVisibility(8, it)
                        }
                        panel.collectBanner?.let {
                            ViewUtils.setFrameVisibility(8, it)
                        }
                        panel.aiSummaryAwemeCallback.value?.onAwemeSelected(panel.getAweme())
                    }


                    else -> throw NoWhenBranchMatchedException()
                }
            }

            2 -> {
                val panel = target as PoiCollectPanel
                // Only the collect callback is notified, and a null callback value makes this
                // branch do nothing.
                panel.collectAwemeCallback.value?.onAwemeSelected(panel.getAweme())
            }

            3 -> {
                (target as AwemePagerAssem).handleOnPageSelected(position)
            }

            // Updates the page text only when the adapter has pages
            4 -> {
                // The adapter must exist and hold at least one page before updatePageText is
                // called; with a missing or empty adapter, the label is left untouched. For
                // example, position 1 in a three-page adapter calls updatePageText(1, 3).
                val viewPager = (target as ViewPagerHost).viewPager
                if (viewPager != null && viewPager.getAdapter() != null) {
                    val viewPager1 = (target as ViewPagerHost).viewPager
                    var count = 0
                    if (viewPager1 != null) {
                        val adapter = viewPager1.getAdapter()
                        if (adapter != null && adapter.getCount() > 0) {
                            val host = target as ViewPagerHost
                            val adapter2 = host.viewPager?.getAdapter()
                            if (adapter2 != null) {
                                // count starts at 0 and is replaced by the adapter's count;
                                // because viewPager is read again here, count stays 0 only if this
                                // later read finds no adapter.
                                count = adapter2.getCount()
                            }
                            host.updatePageText(position, count)
                        }
                    }
                }
            }
        }
    }

}
