/*
 * An immutable value that records whether the entrance is visible and which bottom margin to
 * apply. Equality and hashing both use the two fields, so two states with the same flag and margin
 * compare equal.
 */
package app.ui;

public final class TakoFeedRightBottomEntranceFixedState implements ViewState {
    public final boolean visible;
    public final int remoteViewMarginBottom;

    public TakoFeedRightBottomEntranceFixedState(boolean visible, int remoteViewMarginBottom) {
        this.visible = visible;
        this.remoteViewMarginBottom = remoteViewMarginBottom;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TakoFeedRightBottomEntranceFixedState)) {
            return false;
        }
        TakoFeedRightBottomEntranceFixedState takoFeedRightBottomEntranceFixedState = (TakoFeedRightBottomEntranceFixedState) obj;
        // The flag is compared first, so a state with a different visibility returns false before
        // the margin is checked.
        if (this.visible != takoFeedRightBottomEntranceFixedState.visible) {
            return false;
        }
        return this.remoteViewMarginBottom == takoFeedRightBottomEntranceFixedState.remoteViewMarginBottom;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as 31 * hash(visible) + margin, which is consistent with equals.
        // With the same flag, margins 8 and 9 give hashes that differ by 1.
        return (ViewUtils5.hashBoolean(this.visible) * 31) + this.remoteViewMarginBottom;
    }

    @Override
    public final String toString() {
        // A visible state with margin 12 renders as
        // TakoFeedRightBottomEntranceFixedState(visible=true, remoteViewMarginBottom=12).
        return StringBuilderUtils.build(StringBuilderUtils.obtain().append("TakoFeedRightBottomEntranceFixedState(visible=").append(this.visible).append(", remoteViewMarginBottom=").append(this.remoteViewMarginBottom).append(')'));
    }
}
