package app.ui;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/**
 * Read-write reference to cardSelected. set() accepts only a String or null; anything else throws
 * ClassCastException.
 */
public final class CardSelectedRef extends MutablePropertyReference1Impl {
    public static final CardSelectedRef INSTANCE = new CardSelectedRef();

    @Override
    public final Object get(Object obj) {
        return ((GuideCardFilterState) obj).getCardSelected();
    }

    @Override
    public final void set(Object obj, Object obj2) {
        ((GuideCardFilterState) obj).setCardSelected((String) obj2);
    }

    public CardSelectedRef() {
        super(GuideCardFilterState.class, "cardSelected", "getCardSelected()Ljava/lang/String;", 0);
    }
}
