/*
 * Represents the credit payment state, whose key is "credit_state". Any two CreditState instances
 * compare equal and share one fixed hash code, so the public constructor cannot make copies that
 * can be told apart.
 */
package app.ui;

public final class CreditState extends PaymentState2 {
    public static final CreditState INSTANCE = new CreditState();

    public CreditState() {
        super("credit_state");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return !(other instanceof CreditState) ? false : true;
    }

    @Override
    public final int hashCode() {
        return -1188559599;
    }

    @Override
    public final String toString() {
        return "CreditState";
    }
}
