package app.ui;

/**
 * Read-write reference to cardSelected. set() accepts only a String or null; anything else throws
 * ClassCastException.
 */
public final class CardSelectedRef extends MutablePropertyReference {
    public static final CardSelectedRef INSTANCE = new CardSelectedRef();

    @Override
    public final Object get(Object obj) {
        return ((GuideCardFilterState) obj).cardSelected;
    }

    @Override
    public final void set(Object obj, Object obj2) {
        ((GuideCardFilterState) obj).cardSelected = (String) obj2;
    }

    public CardSelectedRef() {
        super(GuideCardFilterState.class, "cardSelected", "getCardSelected()Ljava/lang/String;", 0);
    }
}
