/*
 * Finishes two animations that take a second object as well as target. Type 0 shows a pending
 * search fragment on a favourites root fragment, and type 1 records the carousel's shown label
 * text on a video anchor view. Other types do nothing beyond the adapter's default.
 */
package Y

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.fragment.app.Fragment
import app.ui.PoiVideoAnchorView
import com.ss.android.ugc.aweme.favorites.business.video.FavoriteVideoTabRootFragment
import com.ss.android.ugc.aweme.poi.PoiAnchorCardSecondLineCarousel

// One listener class shared by several call sites; `type` selects the behaviour.
open class ALAdapterS18S0200000_22(
    @JvmField var target: Any?,
    @JvmField var secondTarget: Any?,
    @JvmField val type: Int
) : AnimatorListenerAdapter() {

    final override fun onAnimationEnd(animator: Animator) {
        when (type) {
            0 -> {
                // The fragment is shown only while the root is still added. The pending fragment
                // is cleared either way, so it is never shown late.
                if ((target as FavoriteVideoTabRootFragment).isAdded) {
                    (target as FavoriteVideoTabRootFragment).showSearchInputFragment(secondTarget as Fragment?)
                }
                (target as FavoriteVideoTabRootFragment).pendingSearchFragment = null
            }

            1 -> {
                val target = target as PoiAnchorCardSecondLineCarousel
                // The label texts are joined with no separator, for example "A" and "B" give "AB".
                // Missing labels give "".
                val displayedText = target.labels?.let {
                    it.joinToString("") { label -> label.text }
                } ?: ""
                // Empty text is skipped, and the contains check keeps anchorShowList free of
                // duplicates.
                if (displayedText.length > 0 &&
                    !(secondTarget as PoiVideoAnchorView).anchorShowList.contains(displayedText)
                ) {
                    (secondTarget as PoiVideoAnchorView).anchorShowList.add(displayedText)
                }
            }

            else -> {
                super.onAnimationEnd(animator)
            }
        }
    }
}
