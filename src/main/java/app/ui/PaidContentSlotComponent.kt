/*
 * Binds a purchase overlay for a feed video cell. It shows or hides the purchase button by series
 * category and free status and picks the button's label. It also toggles a next-episode view,
 * hides the overlay in fullscreen and, when enabled, shows a Lynx overlay. bindData sets this up
 * per item, onUnbind hides the button, and setLoading blocks clicks while loading.
 */
package app.ui

import android.view.View
import androidx.core.view.isVisible
import com.ss.android.ugc.aweme.feed.model.SeriesCategory
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent
import com.ss.android.ugc.tiktok.lite.R

class PaidContentSlotComponent(masterComponent: BaseCellSlotComponent<*>) :
    BaseOverlayPresenter<TuxButton>(masterComponent) {
    /**
     * Set in bindData. It stays null before binding or when the layout lacks the view, and then
     * setLoading does nothing.
     */
    var purchaseButton: TuxButton? = null

    override val layoutId: Int
        get() = R.layout.bin

    override fun bindData() {
        registerCallback { globalStateKey, state ->
            if (globalStateKey == BuiltInStateKey.IS_FULLSCREEN) {
                logD { "$globalStateKey:$state" }
                logD { "fullscreen = $state" }
                // Hides the root view when fullscreen is true and shows it when false. The state
                // is cast to Boolean, so a non-Boolean value throws.
                rootView?.isVisible = !(state as Boolean)
            }
        }
        purchaseButton = rootView?.findViewById<TuxButton>(R.id.ru9).also {
            // The button shows only for MINI_DRAMA when isFreeCollectionAweme returns exactly
            // false. A null result hides it, just as true does.
            if (panelAbility?.seriesCategory == SeriesCategory.MINI_DRAMA
                && false == PaidContentGuard.isFreeCollectionAweme(aweme)
            ) {
                if (it != null) {
                    ViewUtils.showView(it)
                    ViewUtils5.setClickListener(it, PurchaseButtonClickListener(it))
                    // Label priority is the unlock hint first, then the voucher text when the
                    // video carries a voucherId, and otherwise the default purchase text.
                    val data = when {
                        shouldShowUnlockHint -> {
                            it.context?.getString(R.string.s2a)
                        }

                        aweme?.mPaidContentInfo?.voucherId != null -> {
                            it.context?.getString(R.string.tvq)
                        }

                        else -> {
                            it.context?.getString(R.string.s1p)
                        }
                    }
                    it.text = data
                }
            } else {
                if (it != null) {
                    ViewUtils.hideView(it)
                }
            }
        }

        // The view is visible only when the pager reports a following video. A null pager or no
        // next video gives GONE.
        val shouldShowNextEpisodeButton = viewPagerAbility.value?.getNextAweme(aweme) != null
        rootView?.findViewById<View>(R.id.te3)?.let {
            ViewUtils5.setVisibility(if (shouldShowNextEpisodeButton) View.VISIBLE else View.GONE, it)
        }
        super.bindData()
        // lynx overlay
        if (PaidContentLynxOverlaySettings.isLynxOverlayEnabled) {
            // Needs the setting, a non-null aweme and a host context; if any is missing, the Lynx
            // overlay is skipped without notice.
            aweme?.let { awme ->
                maskCallbacks.getContext()?.let { hostContext ->
                    panelAbility?.getLynxOverlayService()?.show(hostContext, awme)
                }
            }
        }
    }

    override fun onUnbind() {
        super.onUnbind()
        // bindData shows the button again only when its conditions hold.
        rootView?.findViewById<View>(R.id.ru9).also {
            ViewUtils.hideView(it)
        }
    }

    override fun setLoading(loading: Boolean) {
        purchaseButton?.setLoading(loading)
        // Taps are ignored while loading, and clicks are enabled again when loading ends.
        purchaseButton?.isClickable = !loading
    }
}
