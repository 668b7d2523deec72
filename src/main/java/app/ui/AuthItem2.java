/*
 * Wraps a contact card and its UI config as a recommendation list item. The constructor stores the
 * same card in both card fields, so getCard, hashCode and toString all work from that one card.
 */
package app.ui;

public final class AuthItem2 extends RecItemBase {
    public final ContactCardItem authCard;
    public final UiConfig3 uiConfig;
    public final ContactCardItem displayCard;

    @Override
    public final CardItem4 getCard() {
        return this.authCard;
    }

    public AuthItem2(ContactCardItem contactCardItem, UiConfig3 uiConfig3) {
        this.authCard = contactCardItem;
        this.uiConfig = uiConfig3;
        this.displayCard = contactCardItem;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof AuthItem2) {
            // Any other AuthItem2 is compared through areItemTheSame; any other type, and null, is
            // unequal.
            return areItemTheSame((DiffItem2) obj);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.displayCard.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("AuthItem(authCard: ").append(this.displayCard).append(')'));
    }
}
