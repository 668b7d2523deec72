/*
 * Shows the first displayable card of a container model and can slide the next card in from the
 * right. onBindView clears the frame and walks the model's list, removing leading entries until
 * CardFactory yields a ClickBinder, which is added and wired for clicks. showNextCard reads index
 * 1 of the list it is given and calls onEmpty when there is no second card.
 */
package app.ui

import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import app.callbacks.CarouselAnimatorAdapter
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.pipo.stellar.base.model.CardDO
import com.bytedance.pipo.stellar.base.model.ContainerCardDO
import com.ss.android.ugc.tiktok.lite.R

class ContainerCardView : BaseCardHolder() {

    var onEmpty: (() -> Unit)? = null

    fun showNextCard(containerView: ViewGroup, cardList: List<CardDO>) {
        // The next card comes from index 1, so a list of zero or one card goes straight to
        // onEmpty.
        if (cardList.size > 1) {
            val card2 = CardFactory.createCard(
                containerView.context,
                cardInfo,
                ListProtector.get(cardList, 1),
                null
            )
            // A card that is not a ClickBinder is neither added nor animated, and onEmpty is not
            // called either.
            if (card2 is ClickBinder) {
                card2.bindClickListener { onCardClick(cardList, it, containerView) }
                containerView.addView(card2.containerView)
                card2.containerView?.let { view ->
                    val width = ScreenUtils.screenWidth(containerView.context)
                    // The view starts one screen width to the right and animates translationX to 0
                    // over 300 ms with an accelerate-decelerate curve.
                    ViewUtils.setTranslationX(view, width)
                    ViewUtils.startAnimator(
                        ObjectAnimator.ofFloat(view, "translationX", width, 0f)
                            .apply {
                                setDuration(300)
                                interpolator = AccelerateDecelerateInterpolator()
                                addListener(CarouselAnimatorAdapter(cardList))
                            }
                    )
                }
            }
        } else {
            onEmpty?.invoke()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.ab0
    }

    override fun onBindView(view: View, data: Any?, cardTheme: CardTheme?) {
        val model = data as ContainerCardDO
        super.onBindView(view, model, cardTheme)
        // Only a FrameLayout root is filled; any other view keeps just what the base bind set.
        if (view !is FrameLayout) return
        val container: ViewGroup = view
        ViewUtils.removeAllViews(view)
        // Drop leading cards until one can be shown
        while (true) {
            val cardList: List<CardDO>? = model.cardList
            if (cardList == null || cardList.isEmpty()) {
                return
            }
            val card = CardFactory.createCard(
                container.context,
                cardInfo,
                ListProtector.get(model.cardList, 0),
                null
            )
            if (card is ClickBinder) {
                card.bindClickListener { onCardClick(model, it, view) }
                container.addView(card.containerView)
                return
            }
            // Removing the head changes the model's own list, so cards that could not be built
            // stay gone for later binds; the loop stops on the first ClickBinder or an empty list.
            ListProtector.remove(model.cardList, 0)
        }
    }
}
