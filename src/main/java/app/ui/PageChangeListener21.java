/*
 * Routes every pager callback of PageChangeListener10 to a static handler picked by variant, with
 * primary holding the owner object for that variant. Only two handlers act: in variant 0 each
 * scroll offset update sends the current video's id to the view model's callback, and in variant 1
 * a drag start while the prompt is shown sets the assem's userDragged flag. All other callbacks,
 * and variants other than 0 and 1, take no action.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.partnership.model.GameMixVideosViewModel;
import com.ss.android.ugc.feed.platform.cell.component.prompt.PromptButtonTriggerAssem;
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility;

import kotlin.jvm.functions.Function1;

public class PageChangeListener21 implements PageChangeListener10 {
    /**
     * GameMixVideosViewModel in variant 0 and PromptButtonTriggerAssem in variant 1; each handler
     * casts it without checking.
     */
    public Object primary;
    // Selects which page listener body runs
    public final int variant;

    public static final void mixVideosBeforePageChange(PageChangeListener21 instance) {
    }

    public static final void promptBeforePageChange(PageChangeListener21 instance) {
    }

    public static final void mixVideosScrollStateChanged(PageChangeListener21 instance, int n) {
    }

    /**
     * Sets userDragged on a drag start only while promptVisible is true; nothing here clears it,
     * so later drags leave it set.
     */
    public static final void promptScrollStateChanged(PageChangeListener21 instance, int n) {
        // State 1 means the user started dragging the pager
        if (n == 1) {
            PromptButtonTriggerAssem assem = (PromptButtonTriggerAssem) instance.primary;
            if (assem.promptVisible && !assem.userDragged) {
                assem.userDragged = true;
            }
        }
    }

    /**
     * Called for each scroll offset update, so the callback receives the same id many times during
     * one swipe; position, offset and pixel values are ignored.
     */
    public static final void mixVideosPageScrolled(PageChangeListener21 instance, int n, float n2, int n3) {
        IViewPagerComponentAbility iViewPagerComponentAbility = ((GameMixVideosViewModel) instance.primary).viewPagerAbility;
        Aweme currentAweme;
        // A missing ability, current video or id becomes an empty string, so the callback never
        // gets null; for example, with no viewPagerAbility it is invoked with "".
        String aid = (iViewPagerComponentAbility == null || (currentAweme = iViewPagerComponentAbility.getCurrentAweme()) == null) ? null : currentAweme.getAid();
        if (aid == null) {
            aid = "";
        }
        Function1 function1 = ((GameMixVideosViewModel) instance.primary).aidCallback;
        // With no callback set, the id is computed and dropped.
        if (function1 != null) {
            function1.invoke(aid);
        }
    }

    /**
     * Variant 1 ignores scroll offsets.
     */
    public static final void promptPageScrolled(PageChangeListener21 instance, int n, float n2, int n3) {
    }

    public static final void mixVideosPageScrolledEnd(PageChangeListener21 instance, int n, float n2, int n3) {
    }

    public static final void promptPageScrolledEnd(PageChangeListener21 instance, int n, float n2, int n3) {
    }

    /**
     * Neither selection overload takes any action in variant 0.
     */
    public static final void mixVideosPageSelected(PageChangeListener21 instance, int n) {
    }

    public static final void mixVideosPageSelected(PageChangeListener21 instance, int n, boolean b) {
    }

    public static final void promptPageSelected(PageChangeListener21 instance, int n) {
    }

    public static final void promptPageSelected(PageChangeListener21 instance, int n, boolean b) {
    }

    /**
     * Page unselection carries a PageInfo4 but is ignored in both variants.
     */
    public static final void mixVideosPageUnSelected(PageChangeListener21 instance, PageInfo4 pageInfo) {
    }

    public static final void promptPageUnSelected(PageChangeListener21 instance, PageInfo4 pageInfo) {
    }

    /**
     * Scroll-to-item-start is ignored in both variants, with or without the boolean.
     */
    public static final void mixVideosScrollToItemStart(PageChangeListener21 instance, int n) {
    }

    public static final void mixVideosScrollToItemStart(PageChangeListener21 instance, int n, boolean b) {
    }

    public static final void promptScrollToItemStart(PageChangeListener21 instance, int n) {
    }

    public static final void promptScrollToItemStart(PageChangeListener21 instance, int n, boolean b) {
    }

    public PageChangeListener21(Object primary, int variant) {
        this.variant = variant;
        this.primary = primary;
    }

    @Override
    public final void onBeforePageChange() {
        // Both variants take no action here, so this event has no effect for any variant.
        switch (variant) {
            case 0:
                mixVideosBeforePageChange(this);
                break;
            case 1:
                promptBeforePageChange(this);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onPageScrollStateChanged(int n) {
        // Only variant 1 reacts to scroll-state changes.
        switch (variant) {
            case 0:
                mixVideosScrollStateChanged(this, n);
                break;
            case 1:
                promptScrollStateChanged(this, n);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onPageScrolled(int n, float n2, int n3) {
        // Only variant 0 reacts to scroll offsets.
        switch (variant) {
            case 0:
                mixVideosPageScrolled(this, n, n2, n3);
                break;
            case 1:
                promptPageScrolled(this, n, n2, n3);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onPageScrolledEnd(int n, float n2, int n3) {
        // Neither variant acts when a scroll ends.
        switch (variant) {
            case 0:
                mixVideosPageScrolledEnd(this, n, n2, n3);
                break;
            case 1:
                promptPageScrolledEnd(this, n, n2, n3);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onPageSelected(int n) {
        // The one-argument and two-argument selection callbacks are routed separately, but both do
        // nothing.
        switch (variant) {
            case 0:
                mixVideosPageSelected(this, n);
                break;
            case 1:
                promptPageSelected(this, n);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onPageSelected(int n, boolean b) {
        switch (variant) {
            case 0:
                mixVideosPageSelected(this, n, b);
                break;
            case 1:
                promptPageSelected(this, n, b);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onPageUnSelected(PageInfo4 pageInfo) {
        switch (variant) {
            case 0:
                mixVideosPageUnSelected(this, pageInfo);
                break;
            case 1:
                promptPageUnSelected(this, pageInfo);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onScrollToItemStart(int n) {
        switch (variant) {
            case 0:
                mixVideosScrollToItemStart(this, n);
                break;
            case 1:
                promptScrollToItemStart(this, n);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onScrollToItemStart(int n, boolean b) {
        switch (variant) {
            case 0:
                mixVideosScrollToItemStart(this, n, b);
                break;
            case 1:
                promptScrollToItemStart(this, n, b);
                break;
            default:
                break;
        }
    }
}
