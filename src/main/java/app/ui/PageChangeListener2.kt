/*
 * Dispatches pager callbacks to four handler sets picked by kind, each of which casts target to a
 * different feed component: kind 0 a banner component, 1 a survey button component, 2 a
 * following-suggestion component and 3 a footnote detail component. Every callback does nothing
 * for every kind except the one-argument onPageSelected, which makes that component react to the
 * selection. For kind 2, the first selection starts a background author check when no result is
 * cached, and every selection loads suggestions once the cached result is true. Kinds outside 0 to
 * 3 ignore all callbacks.
 */
package app.ui

import androidx.lifecycle.lifecycleScope

import com.ss.android.ugc.aweme.ad.banner.EntertainmentBottomBannerComponent
import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility
import com.ss.android.ugc.aweme.feed.component.surveybutton.FeedBottomSurveyButtonComponent
import com.ss.android.ugc.aweme.feed.suggestfollowing.FollowingSuggestComponent
import com.ss.android.ugc.aweme.footnote.detail.ui.FootNoteDetailBottomComponent

/**
 * Page change listener shared by several feed components; [kind] selects
 * which handler set is applied to [target].
 */
public class PageChangeListener2(@JvmField var target: Any?, @JvmField val kind: Int) : PageChangeListener3 {
    /**
     * All nine overrides share one shape. The two onPageSelected overloads and the two
     * onScrollToItemStart overloads are told apart only by their parameter lists, so each one must
     * route to the companion overload with the same parameters.
     */
    override fun onPageScrollStateChanged(p0: Int) = when (kind) {
        0 -> onPageScrollStateChanged0(this, p0)
        1 -> onPageScrollStateChanged1(this, p0)
        2 -> onPageScrollStateChanged2(this, p0)
        3 -> onPageScrollStateChanged3(this, p0)
        else -> {}
    }

    override fun onBeforePageChange() = when (kind) {
        0 -> onBeforePageChange0(this)
        1 -> onBeforePageChange1(this)
        2 -> onBeforePageChange2(this)
        3 -> onBeforePageChange3(this)
        else -> {}
    }

    override fun onPageScrolledEnd(p0: Int, p1: Float, p2: Int) = when (kind) {
        0 -> onPageScrolledEnd0(this, p0, p1, p2)
        1 -> onPageScrolledEnd1(this, p0, p1, p2)
        2 -> onPageScrolledEnd2(this, p0, p1, p2)
        3 -> onPageScrolledEnd3(this, p0, p1, p2)
        else -> {}
    }

    override fun onPageSelected(p0: Int, p1: Boolean) = when (kind) {
        0 -> onPageSelected0(this, p0, p1)
        1 -> onPageSelected1(this, p0, p1)
        2 -> onPageSelected2(this, p0, p1)
        3 -> onPageSelected3(this, p0, p1)
        else -> {}
    }

    override fun onPageScrolled(p0: Int, p1: Float, p2: Int) = when (kind) {
        0 -> onPageScrolled0(this, p0, p1, p2)
        1 -> onPageScrolled1(this, p0, p1, p2)
        2 -> onPageScrolled2(this, p0, p1, p2)
        3 -> onPageScrolled3(this, p0, p1, p2)
        else -> {}
    }

    override fun onScrollToItemStart(p0: Int, p1: Boolean) = when (kind) {
        0 -> onScrollToItemStart0(this, p0, p1)
        1 -> onScrollToItemStart1(this, p0, p1)
        2 -> onScrollToItemStart2(this, p0, p1)
        3 -> onScrollToItemStart3(this, p0, p1)
        else -> {}
    }

    /**
     * This one-argument overload is the only callback whose handlers do work; the two-argument
     * onPageSelected above does nothing for any kind.
     */
    override fun onPageSelected(p0: Int) = when (kind) {
        0 -> onPageSelected0(this, p0)
        1 -> onPageSelected1(this, p0)
        2 -> onPageSelected2(this, p0)
        3 -> onPageSelected3(this, p0)
        else -> {}
    }

    override fun onPageUnSelected(p0: AdInfo?) = when (kind) {
        0 -> onPageUnSelected0(this, p0)
        1 -> onPageUnSelected1(this, p0)
        2 -> onPageUnSelected2(this, p0)
        3 -> onPageUnSelected3(this, p0)
        else -> {}
    }

    override fun onScrollToItemStart(p0: Int) = when (kind) {
        0 -> onScrollToItemStart0(this, p0)
        1 -> onScrollToItemStart1(this, p0)
        2 -> onScrollToItemStart2(this, p0)
        3 -> onScrollToItemStart3(this, p0)
        else -> {}
    }

    companion object {
        @JvmStatic
        fun onPageScrollStateChanged0(thiz: PageChangeListener2, p0: Int) = Unit

        @JvmStatic
        fun onPageScrollStateChanged1(thiz: PageChangeListener2, p0: Int) = Unit

        @JvmStatic
        fun onPageScrollStateChanged2(thiz: PageChangeListener2, p0: Int) = Unit

        @JvmStatic
        fun onPageScrollStateChanged3(thiz: PageChangeListener2, p0: Int) = Unit

        @JvmStatic
        fun onBeforePageChange0(thiz: PageChangeListener2) = Unit

        @JvmStatic
        fun onBeforePageChange1(thiz: PageChangeListener2) = Unit

        @JvmStatic
        fun onBeforePageChange2(thiz: PageChangeListener2) = Unit

        @JvmStatic
        fun onBeforePageChange3(thiz: PageChangeListener2) = Unit

        @JvmStatic
        fun onPageScrolledEnd0(thiz: PageChangeListener2, p0: Int, p1: Float, p2: Int) = Unit

        @JvmStatic
        fun onPageScrolledEnd1(thiz: PageChangeListener2, p0: Int, p1: Float, p2: Int) = Unit

        @JvmStatic
        fun onPageScrolledEnd2(thiz: PageChangeListener2, p0: Int, p1: Float, p2: Int) = Unit

        @JvmStatic
        fun onPageScrolledEnd3(thiz: PageChangeListener2, p0: Int, p1: Float, p2: Int) = Unit

        @JvmStatic
        fun onPageSelected0(thiz: PageChangeListener2, p0: Int, p1: Boolean) = Unit

        @JvmStatic
        fun onPageSelected1(thiz: PageChangeListener2, p0: Int, p1: Boolean) = Unit

        @JvmStatic
        fun onPageSelected2(thiz: PageChangeListener2, p0: Int, p1: Boolean) = Unit

        @JvmStatic
        fun onPageSelected3(thiz: PageChangeListener2, p0: Int, p1: Boolean) = Unit

        @JvmStatic
        fun onPageScrolled0(thiz: PageChangeListener2, p0: Int, p1: Float, p2: Int) = Unit

        @JvmStatic
        fun onPageScrolled1(thiz: PageChangeListener2, p0: Int, p1: Float, p2: Int) = Unit

        @JvmStatic
        fun onPageScrolled2(thiz: PageChangeListener2, p0: Int, p1: Float, p2: Int) = Unit

        @JvmStatic
        fun onPageScrolled3(thiz: PageChangeListener2, p0: Int, p1: Float, p2: Int) = Unit

        @JvmStatic
        fun onScrollToItemStart0(thiz: PageChangeListener2, p0: Int, p1: Boolean) = Unit

        @JvmStatic
        fun onScrollToItemStart1(thiz: PageChangeListener2, p0: Int, p1: Boolean) = Unit

        @JvmStatic
        fun onScrollToItemStart2(thiz: PageChangeListener2, p0: Int, p1: Boolean) = Unit

        @JvmStatic
        fun onScrollToItemStart3(thiz: PageChangeListener2, p0: Int, p1: Boolean) = Unit

        /**
         * For kind 0 the safe call makes a null bannerController a no-op, and p0 is not used.
         */
        @JvmStatic
        fun onPageSelected0(thiz: PageChangeListener2, p0: Int) {
            (thiz.target as EntertainmentBottomBannerComponent).bannerController?.onSelected()
        }

        @JvmStatic
        fun onPageSelected1(thiz: PageChangeListener2, p0: Int) {
            // The value is cast to a nullable ability, so a null value passes a null feed item
            // along with the position instead of throwing; a non-null value of another type still
            // throws.
            val ability = (thiz.target as FeedBottomSurveyButtonComponent).panelAbility.value as IFeedPanelPlatformAbility?
            (thiz.target as FeedBottomSurveyButtonComponent).onFeedPageSelected(
                p0,
                ability?.currentFeedItem()
            )
        }

        @JvmStatic
        fun onPageSelected2(thiz: PageChangeListener2, p0: Int) {
            // pendingFirstSelect limits the author check to one launch: it is cleared before
            // launching, so later selections skip this block even while the check is still
            // running.
            if ((thiz.target as FollowingSuggestComponent).pendingFirstSelect) {
                (thiz.target as FollowingSuggestComponent).pendingFirstSelect = false
                // Only a null result launches the check; a cached true or false is kept, and
                // nothing here retries it.
                val checkResult = (thiz.target as FollowingSuggestComponent).profileViewModel().authorCheckResult
                // Result not known yet: fetch it in the background
                if (checkResult == null)
                    // The check coroutine receives the component and runs on the background
                    // context within the component's lifecycleScope, so it is tied to that
                    // component's lifecycle instead of blocking this callback.
                    CoroutineLaunchers.launch(
                        (thiz.target as FollowingSuggestComponent).lifecycleScope,
                        CoroutineContexts.background,
                        null,
                        FollowingSuggestCheckAuthorCoroutine(thiz.target as FollowingSuggestComponent, null),
                        2
                    )

            }

            // The result is read again instead of reusing checkResult, so this block also runs on
            // selections after the first and on a first selection that already found true cached.
            // While the launched check is still pending, the value read here is whatever is stored
            // at that moment.
            if ((thiz.target as FollowingSuggestComponent).profileViewModel().authorCheckResult == true) {
                // feedPanelAbility.value is cast to a nullable ability, so a null value gives a
                // null aweme instead of throwing.
                val ability = (thiz.target as FollowingSuggestComponent).feedPanelAbility.value as IFeedPanelPlatformAbility?
                val aweme = ability?.currentAweme()
                // Nothing is loaded when there is no current aweme, including when the ability
                // itself was null; the "init" argument is passed to loadSuggestions unchanged.
                if (aweme != null)
                    (thiz.target as FollowingSuggestComponent).profileViewModel().loadSuggestions(aweme, "init")

            }
        }

        /**
         * Kind 3 ignores the position and only calls the footnote component's own onPageSelected.
         */
        @JvmStatic
        fun onPageSelected3(thiz: PageChangeListener2, p0: Int) {
            (thiz.target as FootNoteDetailBottomComponent).onPageSelected()
        }

        @JvmStatic
        fun onPageUnSelected0(thiz: PageChangeListener2, p0: AdInfo?) = Unit

        @JvmStatic
        fun onPageUnSelected1(thiz: PageChangeListener2, p0: AdInfo?) = Unit

        @JvmStatic
        fun onPageUnSelected2(thiz: PageChangeListener2, p0: AdInfo?) = Unit

        @JvmStatic
        fun onPageUnSelected3(thiz: PageChangeListener2, p0: AdInfo?) = Unit

        @JvmStatic
        fun onScrollToItemStart0(thiz: PageChangeListener2, p0: Int) = Unit

        @JvmStatic
        fun onScrollToItemStart1(thiz: PageChangeListener2, p0: Int) = Unit

        @JvmStatic
        fun onScrollToItemStart2(thiz: PageChangeListener2, p0: Int) = Unit

        @JvmStatic
        fun onScrollToItemStart3(thiz: PageChangeListener2, p0: Int) = Unit
    }
}
