/*
 * Represents the normal payment state, whose key is "normal_state". Any two NormalState instances
 * compare equal and share one fixed hash code, so the public constructor cannot make copies that
 * can be told apart.
 */
package app.ui;

public final class NormalState extends PaymentState2 {
    public static final NormalState INSTANCE = new NormalState();

    public NormalState() {
        super("normal_state");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return !(other instanceof NormalState) ? false : true;
    }

    @Override
    public final int hashCode() {
        return -1146423325;
    }

    @Override
    public final String toString() {
        return "NormalState";
    }
}
