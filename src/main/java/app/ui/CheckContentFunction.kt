/*
 * Bound to a pager, this function checks each new FeedContentLayoutInfo. A disabled pager has its
 * scroll reset to 0. Otherwise, while flagLayoutDone is false, it computes how far the pager
 * should scroll from the screen height, the content height and the bottom of the smallest image
 * rect. It posts that scroll, stores the layout info on the pager and returns an updated copy only
 * when the bottom value changed. The pager's scrollBase, scrollDelta, flagLayoutDone and
 * layoutInfo are shared with it.
 */
package app.ui

import com.ss.android.ugc.aweme.ui.layout.FeedContentLayoutInfo
import kotlin.jvm.functions.Function1

class CheckContentFunction(pager: FeedLayoutCallback) :
    FunctionReferenceBase(
        1, pager, PhotoModePager::class.java, "checkContent",
        "checkContent(Lcom/ss/android/ugc/aweme/ui/layout/FeedContentLayoutInfo;)Lcom/ss/android/ugc/aweme/ui/layout/FeedContentLayoutInfo;", 0
    ),
    Function1<FeedContentLayoutInfo, FeedContentLayoutInfo?> {
    override fun invoke(info: FeedContentLayoutInfo): FeedContentLayoutInfo? {
        val p = receiver as PhotoModePager
        // A disabled pager always returns null after being scrolled back to 0.
        if (!p.isEnabled) {
            p.scrollBase = 0
            p.scrollDelta = 0
            p.postScrollTo(0)
            return null
        }

        if (!p.flagLayoutDone) {
            val pos = p.minImage?.pos ?: 0
            // With no page rect, it returns before setting the flag, so a later call can try
            // again.
            val pageInfo = p.findPageRect(pos) ?: return null
            var screenHeight = p.overrideHeight
            // The fallback height is the screen height minus minHeight plus the anchor. For
            // example, 2000 - 200 + 50 gives 1850.
            if (screenHeight <= 0) screenHeight = p.screenHeight - PhotoModePager.minHeight + p.getPagerAnchor()
            if (p.overrideWidth > 0 && screenHeight > 0 && info != p.layoutInfo) {
                // The flag is set before the result is known, so this block runs only once until
                // the flag is cleared.
                p.flagLayoutDone = true
                val imageInfo = pageInfo.initImageLayoutInfo ?: pageInfo
                val layoutPlan = imageInfo.layoutPlan

                val minImageRect = imageInfo.minPhotoRect ?: imageInfo.photoRect

                val totalHeight = info.totalHeight
                // layoutPlan 为 1 时不重新计算 scrollDelta;
                if (layoutPlan != 1) {
                    // For example, a screen of 1850, a total height of 600, a bottom of 900 and a
                    // reserved space of 100 give 250. A negative result is clamped to 0 on the
                    // next line. With layoutPlan 1, the earlier scrollDelta is kept.
                    p.scrollDelta = screenHeight - totalHeight - (minImageRect?.bottom ?: 0) - PhotoModePager.reservedBottomSpace
                    p.scrollDelta = if (p.scrollDelta < 0) 0 else p.scrollDelta
                }

                p.scrollBase = p.scrollDelta
                p.postScrollTo(p.scrollBase)
                // When the bottom changes, the copy keeps the earliest initial info and is also
                // stored on the pager. Otherwise the unchanged info is stored and null is
                // returned.
                if (p.scrollDelta != info.bottom) {
                    return info.copy(bottom = p.scrollDelta, initLayoutInfo = info.initLayoutInfo ?: info)
                        .also { p.layoutInfo = it }
                } else {
                    p.layoutInfo = info
                }
            }
        }

        return null
    }
}
