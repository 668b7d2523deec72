/*
 * Manages a footer that, when visible, publishes the bound item through the view model on click.
 * The footer view is created once at construction, with 4dp top and end margins. It is either
 * built in code in the stub's slot or inflated from the stub. commentMode and hasPublishAbility
 * are read from the interaction ability only once; if either is true, bindItem hides the footer
 * for every item. Callers reach the footer through layout, since getView always throws.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinBaseItem
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinPublishViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinCommonAbility
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinInteractionAbility
import com.ss.android.ugc.tiktok.lite.R

class BulletinFooterHolder(
    stub: ViewStub,
    private val viewModel: BulletinPublishViewModel,
    private val commonAbility: BulletinCommonAbility,
    interactionAbility: BulletinInteractionAbility?
) : BulletinViewHolder {

    // Builds the footer in code in place of the stub instead of inflating its layout
    private val footerView = if (BulletinScrollOptimizer.isWidgetCodeLayoutEnabled()) {
        // A stub without a parent cannot be replaced in place, so that case falls back to
        // inflation.
        val container = stub.parent as? ViewGroup
        if (container != null) {
            // The stub's index and layout params are captured before detaching, so the new frame
            // takes the stub's exact slot and size.
            val index = container.indexOfChild(stub)
            val layoutParams = stub.layoutParams
            stub detachFromParent container
            val ctx = stub.context
            FrameLayout(ctx).apply {
                id = R.id.csx
                applyLayoutParams(layoutParams)
                addView(
                    TuxTextView(ctx).apply {
                        applyTextLayoutParams(
                            FrameLayout.LayoutParams(
                                android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                                android.view.ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        )
                        text = ctx.getString(R.string.ecx)
                        setTextColorRes(R.attr.z2)
                        tuxFont = 61
                    }
                )
                container.addView(this, index)
                // The margins are written into the params read back after the frame joins the
                // container, then re-applied to the frame.
                val marginParams = getMarginLayoutParams()
                marginParams?.let {
                    it.topMargin = Dimens.dp(4).px
                    it.marginEnd = Dimens.dp(4).px
                }
                applyLayoutParams(marginParams)
            }
        } else {
            inflateView(stub)
        }
    } else {
        inflateView(stub)
    }

    /**
     * Both values default to false when no interaction ability is given.
     */
    private val commentMode = interactionAbility?.isCommentMode() ?: false
    private val hasPublishAbility = interactionAbility?.isInteractionEnabled() ?: false

    /**
     * Null when the footer view is not a FrameLayout, which can happen on the inflated path. In
     * that case every call in bindItem is skipped by the null-safe calls.
     */
    private val layoutLazy = lazy { footerView as? FrameLayout }
    val layout: FrameLayout? by layoutLazy

    override fun getView(): View {
        throw NullPointerException()
    }

    fun bindItem(item: BulletinBaseItem) {
        // Hiding also clears the listener, so a hidden footer keeps no publish action from a
        // previously bound item.
        if (item is BulletinUnavailableItem || commentMode || hasPublishAbility) {
            layout?.setOnClickListenerOrClear(null)
            layout?.hideView()
        } else if (item.hasSend) {
            layout?.setOnClickListenerOrClear(null)
            layout?.hideView()
        } else {
            // Reached only for available, unsent items while neither mode is on. The lambda
            // captures this item, so each bind replaces the previous publish target.
            layout?.setOnClickListenerOrClear {
                viewModel.publishItem(item)
            }
            layout?.let { ViewVisibility.setVisibility(View.VISIBLE, it) }
        }
    }

    companion object {
        /**
         * The layout resource is set before inflate, because the stub needs it at inflation time.
         * The 4dp top and end margins are then written into the inflated view's own params.
         */
        fun inflateView(stub: ViewStub): View {
            return stub.apply {
                layoutResource = R.layout.a5_
            }.inflate().apply {
                refreshLayoutParams(
                    getMarginLayoutParams()?.also {
                        it.topMargin = Dimens.dp(4).px
                        it.marginEnd = Dimens.dp(4).px
                    }
                )
            }
        }
    }
}
