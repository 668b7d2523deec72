/*
 * Immutable view state for the passkey creation page that holds only the page state. Equality,
 * hash code and text form all come from that one field.
 */
package app.ui;

public final class PasskeyCreateState implements ViewState {
    public final CreateFragmentState pageState;

    /**
     * The no-argument and int constructors both start the page in READY.
     */
    public PasskeyCreateState() {
        this(0);
    }

    public PasskeyCreateState(int i) {
        this(CreateFragmentState.READY);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PasskeyCreateState)) {
            return false;
        }
        // Two states are equal only when they hold the same pageState reference.
        return this.pageState == ((PasskeyCreateState) obj).pageState;
    }

    @Override
    public final int hashCode() {
        return this.pageState.hashCode();
    }

    @Override
    public final String toString() {
        // Uses a builder from StringBuilderCache, which is handed back through build.
        StringBuilder sb = StringBuilderCache.obtain();
        sb.append("PasskeyCreateState(pageState=");
        sb.append(this.pageState);
        sb.append(')');
        return StringBuilderCache.build(sb);
    }

    public PasskeyCreateState(CreateFragmentState createFragmentState) {
        // The other constructors chain to this one.
        this.pageState = createFragmentState;
    }
}
