/*
 * Kotlin mutable property reference to GuideCardFilterState.cardUnselected, a kotlin Pair: get and
 * set cast the receiver and delegate to its accessors. FilterPanelInitTask subscribes to it with a
 * DislikeCardLimitHandler.
 */
package app.ui;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

import kotlin.Pair;

public final class CardUnselectedRef extends MutablePropertyReference1Impl {
    public static final CardUnselectedRef INSTANCE = new CardUnselectedRef();

    @Override
    public final Object get(Object obj) {
        return ((GuideCardFilterState) obj).getCardUnselected();
    }

    @Override
    public final void set(Object obj, Object obj2) {
        ((GuideCardFilterState) obj).setCardUnselected((Pair) obj2);
    }

    public CardUnselectedRef() {
        super(GuideCardFilterState.class, "cardUnselected", "getCardUnselected()Lkotlin/Pair;", 0);
    }
}
