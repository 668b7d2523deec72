/*
 * Value object pairing a GroupState with an integer progress; equality and hash use both fields,
 * and toString prints them as LyricEffectItemStatus.
 */
package app.ui;

public final class LyricItemState {
    public final int progress;
    public GroupState state;

    public LyricItemState() {
        // Passes 3, whose low bit is set, so the state becomes IDEL with progress 0.
        this(null, 3, 0);
    }

    public LyricItemState(GroupState groupState, int i) {
        this.state = groupState;
        this.progress = i;
    }

    public LyricItemState(GroupState groupState, int i, int i2) {
        // When bit 0 of the second argument is set, the given state is replaced by IDEL; progress
        // is always 0 on this path.
        this((i & 1) != 0 ? GroupState.IDEL : groupState, 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof LyricItemState)) {
                return false;
            }
            LyricItemState lyricItemState = (LyricItemState) obj;
            if (this.state != lyricItemState.state || this.progress != lyricItemState.progress) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return (this.state.hashCode() * 31) + this.progress;
    }

    @Override
    public final String toString() {
        StringBuilder append = StringBuilderUtils.newBuilder().append("LyricEffectItemStatus(state=");
        append.append(this.state);
        append.append(", progress=");
        append.append(this.progress);
        append.append(')');
        return StringBuilderUtils.build(append);
    }
}
