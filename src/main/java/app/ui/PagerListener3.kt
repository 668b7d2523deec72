/*
 * Adapts a pager's page-change callbacks to one of two owners chosen by kind:
 * ECMallVideoFeedUiComponent for 0 and ECMixFeedDetailPageComponent for 1. Every override switches
 * on kind and hands this listener to a static companion body, which reaches the owner through a
 * cast. Only the single-argument page-selected bodies do work. Kind 0 hides a hint view once the
 * pager leaves the first page. Kind 1 starts loading the feed item that the panel ability reports
 * as current, skipping items whose id the owner's handledItemIds map already records.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.mall.recommend.video.ECMallVideoFeedUiComponent
import com.ss.android.ugc.aweme.ecommerce.ug.mixfeed.detailpage.ECMixFeedDetailPageComponent
import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility
import com.bytedance.mt.protector.impl.collections.ListProtector

class PagerListener3(
    var owner: Any,
    // Selects which of the listener bodies below runs
    val kind: Int
) : PageChangeListener3 {

    companion object {
        /**
         * This body is empty, as is every companion body except the two single-argument
         * page-selected ones, so those events have no effect for either kind.
         */
        @JvmStatic
        fun onBeforePageChange0(self: PagerListener3) {
        }

        @JvmStatic
        fun onBeforePageChange1(self: PagerListener3) {
        }

        @JvmStatic
        fun onPageScrollStateChanged0(self: PagerListener3, position: Int) {
        }

        @JvmStatic
        fun onPageScrollStateChanged1(self: PagerListener3, position: Int) {
        }

        @JvmStatic
        fun onPageScrolled0(self: PagerListener3, position: Int, offset: Float, offsetPixels: Int) {
        }

        @JvmStatic
        fun onPageScrolled1(self: PagerListener3, position: Int, offset: Float, offsetPixels: Int) {
        }

        @JvmStatic
        fun onPageScrolledEnd0(self: PagerListener3, position: Int, offset: Float, offsetPixels: Int) {
        }

        @JvmStatic
        fun onPageScrolledEnd1(self: PagerListener3, position: Int, offset: Float, offsetPixels: Int) {
        }

        @JvmStatic
        fun onPageSelected0(self: PagerListener3, position: Int) {
            val value = (self.owner as ECMallVideoFeedUiComponent).feedPanelAbility.value as IFeedPanelPlatformAbility?
            value?.getCurrentIndex()
            val value1 = (self.owner as ECMallVideoFeedUiComponent).feedPanelAbility.value as IFeedPanelPlatformAbility?
            value1?.getCurrentAweme()
            // Any page other than the first hides the hint view with visibility 8 (View.GONE);
            // going back to page 0 does not show it again.
            if (position != 0) {
                val view: View? = (self.owner as ECMallVideoFeedUiComponent).hintView
                if (view != null) {
                    ViewUtils.setViewVisibility(8, view)
                }
            }
        }

        @JvmStatic
        fun onPageSelected0(self: PagerListener3, position: Int, smooth: Boolean) {
        }

        @JvmStatic
        fun onPageSelected1(self: PagerListener3, position: Int) {
            // Each guard below returns silently: a missing ability, a null current index, null
            // feed data, an out-of-range index, a missing item, or an item that is already handled
            // or has no id.
            val value = (self.owner as ECMixFeedDetailPageComponent).componentLazy.value as IFeedPanelPlatformAbility?
            if (value == null) {
                return
            }
            // The index comes from the panel ability, not from the position argument.
            val integer = value.getCurrentIndex() ?: return
            val feedData = (self.owner as ECMixFeedDetailPageComponent).feedData
            if (feedData == null) {
                return
            }
            val intValue: Int = integer
            // The range is checked before ListProtector.get is called: with 5 items, an index of 5
            // or -1 returns here.
            if (intValue < 0 || intValue >= feedData.feedItems.size) {
                return
            }
            val item = ListProtector.get(feedData.feedItems, intValue) ?: return
            val s = item.itemId
            if (item.handled || s == null) {
                return
            }
            // The id is marked before the coroutine launches, so selecting the same item again is
            // skipped even while its load is still running.
            if ((self.owner as ECMixFeedDetailPageComponent).handledItemIds[s] == true) {
                return
            }
            (self.owner as ECMixFeedDetailPageComponent).handledItemIds[s] = true
            // Feed parameters are read from the owner's component context at selection time and
            // passed to the coroutine along with the item.
            val feedParam = FeedParam.from((self.owner as ECMixFeedDetailPageComponent).getComponentContext())
            CoroutineLaunchers.launch(SharedScope.DEFAULT, null, null, LoadItemCoroutine(item, feedParam, null), 3)
        }

        @JvmStatic
        fun onPageSelected1(self: PagerListener3, position: Int, smooth: Boolean) {
        }

        @JvmStatic
        fun onPageUnSelected0(self: PagerListener3, qv: AdInfo) {
        }

        @JvmStatic
        fun onPageUnSelected1(self: PagerListener3, qv: AdInfo) {
        }

        @JvmStatic
        fun onScrollToItemStart0(self: PagerListener3, position: Int) {
        }

        @JvmStatic
        fun onScrollToItemStart0(self: PagerListener3, position: Int, smooth: Boolean) {
        }

        @JvmStatic
        fun onScrollToItemStart1(self: PagerListener3, position: Int) {
        }

        @JvmStatic
        fun onScrollToItemStart1(self: PagerListener3, position: Int, smooth: Boolean) {
        }
    }

    override fun onBeforePageChange() {
        // Kinds other than 0 and 1 ignore this callback, and every override below dispatches the
        // same way.
        when (kind) {
            0 -> onBeforePageChange0(this)
            1 -> onBeforePageChange1(this)
        }
    }

    override fun onPageScrollStateChanged(position: Int) {
        when (kind) {
            0 -> onPageScrollStateChanged0(this, position)
            1 -> onPageScrollStateChanged1(this, position)
        }
    }

    override fun onPageScrolled(position: Int, offset: Float, offsetPixels: Int) {
        when (kind) {
            0 -> onPageScrolled0(this, position, offset, offsetPixels)
            1 -> onPageScrolled1(this, position, offset, offsetPixels)
        }
    }

    override fun onPageScrolledEnd(position: Int, offset: Float, offsetPixels: Int) {
        when (kind) {
            0 -> onPageScrolledEnd0(this, position, offset, offsetPixels)
            1 -> onPageScrolledEnd1(this, position, offset, offsetPixels)
        }
    }

    override fun onPageSelected(position: Int) {
        when (kind) {
            0 -> onPageSelected0(this, position)
            1 -> onPageSelected1(this, position)
        }
    }

    override fun onPageSelected(position: Int, smooth: Boolean) {
        when (kind) {
            0 -> onPageSelected0(this, position, smooth)
            1 -> onPageSelected1(this, position, smooth)
        }
    }

    override fun onPageUnSelected(qv: AdInfo) {
        when (kind) {
            0 -> onPageUnSelected0(this, qv)
            1 -> onPageUnSelected1(this, qv)
        }
    }

    override fun onScrollToItemStart(position: Int) {
        when (kind) {
            0 -> onScrollToItemStart0(this, position)
            1 -> onScrollToItemStart1(this, position)
        }
    }

    override fun onScrollToItemStart(position: Int, smooth: Boolean) {
        when (kind) {
            0 -> onScrollToItemStart0(this, position, smooth)
            1 -> onScrollToItemStart1(this, position, smooth)
        }
    }
}
