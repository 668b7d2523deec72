/*
 * Runs one action per call to run, chosen by kind, and casts owner to the type that kind expects.
 * Kinds 1 and 2 toggle a review's helpful-like state, passing data from a gallery ability looked
 * up in the assem's scope. Kinds 4 and 5 refresh or go back on a profile list fragment.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.uiwidget.PoiReviewHelpfulAssem
import com.ss.android.ugc.aweme.poi.uiwidget.PoiReviewHelpfulVM
import com.ss.android.ugc.aweme.poi.uiwidget.gallery.PoiReviewGalleryAbility
import com.ss.android.ugc.aweme.poi.uiwidget.gallery.reviews.PoiReviewHelpfulBtnAssem
import com.ss.android.ugc.profile.business.profile.tab.AwemeListFragmentImpl
import kotlin.jvm.internal.AwS584S0100000_22

/** Runs one of several review-helpful and profile list actions, selected by [kind]. */
open class PoiUiActionHandler(
    @JvmField var owner: Any?,
    @JvmField val kind: Int,
) : ActionCallback4 {
    final override fun run() {
        when (kind) {
            // Delegates entirely to the callback held by owner.
            0 -> (owner as ActionSource6).callback.invoke()
            1 -> {
                val assem = owner as PoiReviewHelpfulAssem
                val vm: PoiReviewHelpfulVM = assem.helpfulVM()
                // The lookup may return null; toggleLike then receives null data and still runs.
                val ability = AbilityStore.findAbility(
                    AbilityStore.assemScope(assem),
                    PoiReviewGalleryAbility::class.java,
                    null
                )
                vm.toggleLike(ability?.helpfulData(), AwS584S0100000_22(assem, 402))
            }

            2 -> {
                val assem = owner as PoiReviewHelpfulBtnAssem
                // These classes share names with kind 1's but come from the gallery.reviews
                // package, so they are different types.
                val vm: com.ss.android.ugc.aweme.poi.uiwidget.gallery.reviews.PoiReviewHelpfulVM = assem.helpfulVM()
                val ability = AbilityStore.findAbility(
                    AbilityStore.assemScope(assem),
                    com.ss.android.ugc.aweme.poi.uiwidget.gallery.reviews.PoiReviewGalleryAbility::class.java,
                    null
                )
                vm.toggleLike(ability?.helpfulData(), AwS584S0100000_22(assem, 406))
            }

            // Kind 3 does nothing.
            3 -> {}

            4 -> (owner as AwemeListFragmentImpl).refreshList("fresh_after_login", false, false)
            // Hands the back press to the fragment.
            5 -> {
                val fragment = owner as AwemeListFragmentImpl
                TraceLogger.beginSection("AwemeListFragmentImpl@a373.lambda\$onCreate\$1\$1L")
                fragment.handleBackPressed()
            }
        }
    }

    /**
     * Does nothing, so a started action cannot be stopped.
     */
    final override fun cancel() {}

}
