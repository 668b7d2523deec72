/*
 * Turns a card description (a CardDO whose type string picks the kind and whose cardData holds
 * JSON for that kind) into a CardHolder3 for display. createCard parses cardData into the matching
 * model and builds and inflates the matching holder. It adds tracking clicks for some kinds. Then
 * it applies the CardDO's size, padding, margin, background and a fallback action click to the
 * holder's view. Type strings with no built-in branch go to customFactories, a shared registry
 * that must be filled before createCard is asked for those types.
 */
package app.ui

import android.content.Context
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.bytedance.pipo.stellar.base.adapter.internal.GuideDO
import com.bytedance.pipo.stellar.base.card.CarouselBannerCard
import com.bytedance.pipo.stellar.base.card.MynaViewData
import com.bytedance.pipo.stellar.base.model.BannerDO
import com.bytedance.pipo.stellar.base.model.BaseWidgetDO
import com.bytedance.pipo.stellar.base.model.ButtonDO
import com.bytedance.pipo.stellar.base.model.CardDO
import com.bytedance.pipo.stellar.base.model.CarouselBannerDO
import com.bytedance.pipo.stellar.base.model.CarouselDO
import com.bytedance.pipo.stellar.base.model.ContainerCardDO
import com.bytedance.pipo.stellar.base.model.HorizonLeftRightDO
import com.bytedance.pipo.stellar.base.model.IconTextCardDO
import com.bytedance.pipo.stellar.base.model.ImageDO
import com.bytedance.pipo.stellar.base.model.LottieDO
import com.bytedance.pipo.stellar.base.model.NavBarDO
import com.bytedance.pipo.stellar.base.model.TextDO

import app.ui.click2.ActionClickListener

object CardFactory4 {
    /**
     * Registry of extra factories keyed by card type string. It is only consulted in the else
     * branch below, so an entry under a type that already has a built-in branch is never used. It
     * is exposed to Java as a static field and keeps insertion order.
     */
    @JvmField
    val customFactories = LinkedHashMap<String, CardFactory5>()

    /**
     * Returns null when the type is unknown and has no registered factory, when the matching
     * factory returns null, or when parsing or inflating throws before the holder is assigned.
     * Otherwise it returns the holder with its view decorated from cardDo.
     */
    @JvmStatic
    fun createCard(
        context: Context,
        cardContext: CardContext5?,
        cardDo: CardDO,
        fragment: Fragment?
    ): CardHolder3? {
        // Kept outside the runCatching block so a card created before a failure is still returned
        var card: CardHolder3? = null
        // Any exception thrown inside is caught and dropped. Because card is assigned only after
        // apply finishes, a throw in inflateCard leaves card null. A throw in a later tracking
        // step still returns the already-assigned holder.
        runCatching {
            // Each built-in branch follows the same pattern: parse cardData into that kind's model
            // class, create a fresh holder, set its cardContext, then inflate it with the model.
            when (cardDo.type) {
                CardType16.CONTAINER_LINE.value -> {
                    val containerCardDO =
                        GsonHelper2.fromJson(cardDo.cardData, ContainerCardDO::class.java)
                    card = HorizontalContainerBinder().apply {
                        // cardContext is assigned before inflateCard, so inflation already runs
                        // with the caller's context in place. The same order holds in every
                        // branch.
                        this.cardContext = cardContext
                        inflateCard(context, containerCardDO, null)
                    }
                }
                CardType16.CONTAINER_GRID.value -> {
                    val containerCardDO =
                        GsonHelper2.fromJson(cardDo.cardData, ContainerCardDO::class.java)
                    card = GridCardBinder().apply {
                        this.cardContext = cardContext
                        inflateCard(context, containerCardDO, null)
                    }
                }
                CardType16.CONTAINER_STACK.value -> {
                    val containerCardDO =
                        GsonHelper2.fromJson(cardDo.cardData, ContainerCardDO::class.java)
                    card = ContainerCardView().apply {
                        this.cardContext = cardContext
                        inflateCard(context, containerCardDO, null)
                    }
                }
                CardType16.CARD_CAROUSEL.value -> {
                    val carouselCardDO =
                        GsonHelper2.fromJson(cardDo.cardData, CarouselDO::class.java)
                    card = CarouselCardHolder().apply {
                        this.cardContext = cardContext
                        inflateCard(context, carouselCardDO, null)
                    }
                }
                CardType16.CARD_NAV.value -> {
                    val navBarDO =
                        GsonHelper2.fromJson(cardDo.cardData, NavBarDO::class.java)
                    card = NavBarBinder2().apply {
                        this.cardContext = cardContext
                        inflateCard(context, navBarDO, null)
                    }
                }
                CardType16.CARD_TYPE_TEXT.value -> {
                    val textCardDo =
                        GsonHelper2.fromJson(cardDo.cardData, TextDO::class.java)
                    card = TextCardBinder().apply {
                        this.cardContext = cardContext
                        inflateCard(context, textCardDo, null)
                    }
                }
                CardType16.CARD_IMAGE.value -> {
                    val imageCardDO =
                        GsonHelper2.fromJson(cardDo.cardData, ImageDO::class.java)
                    card = ImageCardBinder().apply {
                        this.cardContext = cardContext
                        inflateCard(context, imageCardDO, null)
                    }
                }
                CardType16.CARD_BUTTON.value -> {
                    val btnDO = GsonHelper2.fromJson(cardDo.cardData, ButtonDO::class.java)
                    card = ButtonBinder2().apply {
                        this.cardContext = cardContext
                        inflateCard(context, btnDO, null)
                    }
                    // When the button model asks for tracking, a click on the holder's
                    // containerView calls CardTrackerUtil.onCardShow with the fragment, both
                    // models and the card context. If containerView is null, nothing is attached.
                    if (TrackingUtils.needsTracking(btnDO)) {
                        (card as ButtonBinder2).containerView?.let { view ->
                            view.setOnClick {
                                CardTrackerUtil.onCardShow(fragment, btnDO, cardDo, cardContext)
                            }
                        }
                    }
                }
                CardType16.CARD_TYPE_ICON_WITH_TEXT.value -> {
                    val iconWithTextDO =
                        GsonHelper2.fromJson(cardDo.cardData, IconTextCardDO::class.java)
                    // The comparison ignores case, so "Left" or "RIGHT" also count. A null
                    // iconPosition counts as neither.
                    val isOldShowType =
                        iconWithTextDO.iconPosition?.equals("left", true) == true ||
                                iconWithTextDO.iconPosition?.equals("right", true) == true
                    // IconTextCardHolder is chosen only when both conditions hold. For example,
                    // iconPosition "left" with cardContext.lazy true gives IconTextCardHolder.
                    // "top", or a null cardContext, or lazy false gives IconTextPresenter.
                    val cardHolder: BaseCardHolder = if (isOldShowType && cardContext?.lazy == true) {
                        IconTextCardHolder().apply {
                            this.cardContext = cardContext
                            inflateCard(context, iconWithTextDO, null)
                        }
                    } else {
                        IconTextPresenter().apply {
                            this.cardContext = cardContext
                            inflateCard(context, iconWithTextDO, null)
                        }
                    }
                    card = cardHolder
                    // When the icon-text model asks for tracking, a CardShowTracker becomes the
                    // click handler of whichever holder was built.
                    if (TrackingUtils.needsTracking(iconWithTextDO)) {
                        cardHolder.containerView?.setOnClick(CardShowTracker(cardContext, cardDo, iconWithTextDO))
                    }
                }
                CardType16.CARD_LOTTIE.value -> {
                    val lottieCardDo =
                        GsonHelper2.fromJson(cardDo.cardData, LottieDO::class.java)
                    card = LottieCard().apply {
                        this.cardContext = cardContext
                        inflateCard(context, lottieCardDo, null)
                    }
                }
                CardType16.CARD_GUIDE.value -> {
                    val guideCardDo =
                        GsonHelper2.fromJson(cardDo.cardData, GuideDO::class.java)
                    card = GuideCardBinder().apply {
                        this.cardContext = cardContext
                        inflateCard(context, guideCardDo, null)
                    }
                }
                CardType16.CARD_EMPTY.value -> {
                    val emptyCardDO =
                        GsonHelper2.fromJson(cardDo.cardData, BaseWidgetDO::class.java)
                    card = PlaceholderBinder().apply {
                        this.cardContext = cardContext
                        inflateCard(context, emptyCardDO, null)
                    }
                }
                CardType16.CARD_BANNER.value -> {
                    val bannerCardDO =
                        GsonHelper2.fromJson(cardDo.cardData, BannerDO::class.java)
                    card = BannerCardHolder().apply {
                        this.cardContext = cardContext
                        inflateCard(context, bannerCardDO, null)
                    }
                }
                CardType16.CONTAINER_COLUMN.value -> {
                    val containerCardDO = GsonHelper2.fromJson(cardDo.cardData, ContainerCardDO::class.java)
                    card = StellarVerticalContainerBinder().apply {
                        this.cardContext = cardContext
                        // Only the column container receives the card's theme at inflation; every
                        // other built-in branch passes null.
                        inflateCard(context, containerCardDO, cardDo.theme)
                    }
                }
                CardType16.CAROUSEL_CARD_BANNER.value -> {
                    val carouselCardBannerDo = GsonHelper2.fromJson(cardDo.cardData, CarouselBannerDO::class.java)
                    card = CarouselBannerCard().apply {
                        this.cardContext = cardContext
                        inflateCard(context, carouselCardBannerDo, null)
                    }
                }
                CardType16.CARD_MYNA.value -> {
                    val mynaViewData = GsonHelper2.fromJson(cardDo.cardData, MynaViewData::class.java)
                    val mynaCard = MynaCard().apply {
                        this.cardContext = cardContext
                        inflateCard(context, mynaViewData, null)
                    }
                    card = mynaCard
                    // Same tracking wiring as the icon-text branch, applied to the MynaCard's
                    // containerView.
                    if (TrackingUtils.needsTracking(mynaViewData)) {
                        mynaCard.containerView?.setOnClick(CardShowTracker(cardContext, cardDo, mynaViewData))
                    }
                }
                CardType16.CARD_HORIZON_LEFT_RIGHT.value -> {
                    val horizonLeftRightDO =
                        GsonHelper2.fromJson(cardDo.cardData, HorizonLeftRightDO::class.java)
                    card = HorizonLeftRightBinder().apply {
                        this.cardContext = cardContext
                        inflateCard(context, horizonLeftRightDO, null)
                    }
                }
                else -> {
                    // The raw type string is the key. With no matching entry, card stays null and
                    // createCard returns null.
                    customFactories[cardDo.type]?.let { factory ->
                        card = factory.create(context, cardDo, cardContext)
                    }
                }
            }
        }.exceptionOrNull()
        // Decoration needs both a holder and a view; if either is null, the holder is returned as
        // built.
        card?.let { holder ->
            holder.view?.let { view ->
                if (view.layoutParams == null) {
                    view.layoutParams = ViewGroup.MarginLayoutParams(
                        StellarViewBinder.toWidthPx(context, cardDo.width),
                        StellarViewBinder.toHeightPx(context, cardDo.height),
                    )
                }
                // Each side is a string parsed as a whole integer and then converted by
                // DpConverter2. For example, "8" becomes DpConverter2.convert(8).convert(), while
                // "8dp" or a missing side becomes null and is passed on as null.
                cardDo.cardPadding?.let { mDo ->
                    view.setPadding(
                        mDo.start?.toIntOrNull()?.let { DpConverter2.convert(it).convert() },
                        mDo.top?.toIntOrNull()?.let { DpConverter2.convert(it).convert() },
                        mDo.end?.toIntOrNull()?.let { DpConverter2.convert(it).convert() },
                        mDo.bottom?.toIntOrNull()?.let { DpConverter2.convert(it).convert() },
                    )
                }

                val cardTheme = cardDo.theme

                if (cardTheme != null) {
                    // The comparison result is not used.
                    cardTheme == "force_light"
                }

                // Margins use the same parse-and-convert rule as padding, with start and end
                // handed to RtlUtils4.setMargin rather than left and right.
                cardDo.margin?.let { mDo ->
                    RtlUtils4.setMargin(
                        view,
                        mDo.start?.toIntOrNull()?.let { DpConverter2.convert(it).convert() },
                        mDo.top?.toIntOrNull()?.let { DpConverter2.convert(it).convert() },
                        mDo.end?.toIntOrNull()?.let { DpConverter2.convert(it).convert() },
                        mDo.bottom?.toIntOrNull()?.let { DpConverter2.convert(it).convert() },
                    )
                }
                // The card-level background is applied to the view whenever cardDo has one, with
                // null as the third argument.
                cardDo.background?.let { background ->
                    StellarViewBinder.applyBackground(view, background, null)
                }

                // A listener already set on this view, by the holder or by a tracking branch that
                // attached to this same view, is kept. Only a view with no click listener gets an
                // ActionClickListener built from cardDo, the view and cardContext.
                if (view.hasOnClickListeners().not()) {
                    view.setOnClickListener(ActionClickListener(cardDo, view, cardContext))
                }
            }
        }
        // The holder is returned even if some steps inside runCatching failed after it was
        // assigned.
        return card
    }
}
