/*
 * View state wrapping one CleanMode value, which may be null; equality, hashing and the string
 * form all derive from it.
 */
package app.ui;

public final class ClearScreenState implements ViewState {
    public final CleanMode cleanMode;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ClearScreenState)) {
            return false;
        } else {
            ClearScreenState state = (ClearScreenState)other;
            // Compared with ==, so two states are equal only when they hold the same CleanMode
            // reference or both hold null.
            return this.cleanMode == state.cleanMode;
        }
    }

    @Override
    public int hashCode() {
        // Null maps to 0, keeping hashCode usable for the no-argument state.
        return this.cleanMode == null ? 0 : cleanMode.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        return StringBuilderUtils.builderToString(sb.append("ClearScreenState(cleanMode=").append(this.cleanMode).append(')'));
    }

    public ClearScreenState(CleanMode cleanMode) {
        super();
        this.cleanMode = cleanMode;
    }

    /**
     * Leaves cleanMode null.
     */
    public ClearScreenState() {
        this((CleanMode)null);
    }
}
