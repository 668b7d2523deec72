/*
 * Kotlin mutable property reference to GuideCardFilterState.cardSelected: get and set cast the
 * receiver and call its getter or setter. FilterPanelInitTask passes INSTANCE to
 * StateSubscriber.subscribe to watch that property.
 */
package app.ui;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class CardSelectedRef extends MutablePropertyReference1Impl {
    public static final CardSelectedRef INSTANCE = new CardSelectedRef();

    @Override
    public final Object get(Object state) {
        return ((GuideCardFilterState) state).getCardSelected();
    }

    @Override
    public final void set(Object state, Object value) {
        ((GuideCardFilterState) state).setCardSelected((String) value);
    }

    public CardSelectedRef() {
        // Records the owner class, the property name and the getter's JVM signature.
        super(GuideCardFilterState.class, "cardSelected", "getCardSelected()Ljava/lang/String;", 0);
    }
}
