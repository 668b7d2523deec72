/*
 * ViewState holding one flag for whether a panel is showing; equality and hashing depend on that
 * flag alone.
 */
package app.ui;

public final class EmojiPanelShowingState implements ViewState {
    public final boolean isPanelShowing;

    /**
     * The default state is not showing.
     */
    public EmojiPanelShowingState() {
        this(false);
    }

    public EmojiPanelShowingState(boolean isPanelShowing) {
        this.isPanelShowing = isPanelShowing;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EmojiPanelShowingState)) return false;
        EmojiPanelShowingState other = (EmojiPanelShowingState) o;
        // Only the flag is compared, so any two states with the same flag are interchangeable as
        // keys.
        return this.isPanelShowing == other.isPanelShowing;
    }

    @Override
    public final int hashCode() {
        return ViewUtils5.hashBoolean(this.isPanelShowing);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("EmojiPanelShowingState(");
        sb.append("isPanelShowing=");
        sb.append(this.isPanelShowing);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
