/*
 * Builds interest tag view holders. It inflates the item layout and sets its top margin to widthDp
 * converted with Dimens.dp, then hands rank and the click callback to InterestTagViewHolder.
 */
package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ss.android.ugc.tiktok.lite.R

class InteractRandomLinkMicUnselectedInterestTagViewBinder(
    val widthDp: Int,
    val rank: Int,
    val onItemClick: (Int) -> Unit
) : BaseUserViewBinder() {

    override fun createViewHolder(
            layoutInflater: LayoutInflater, viewGroup: ViewGroup): BaseViewHolder7<*> {
        val inflate =
                ViewUtils5.inflate(
                        layoutInflater, R.layout.gra, viewGroup, false)
        ViewHider.setTopMargin(Dimens.dp(widthDp), inflate)
        return InterestTagViewHolder(rank, inflate, onItemClick)
    }

    override fun getName(): String {
        return "InteractRandomLinkMicUnselectedInterestTagViewBinder"
    }
}
