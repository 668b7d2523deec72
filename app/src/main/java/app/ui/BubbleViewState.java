/*
 * Immutable value pairing a show flag with an animate flag. Equality, hashing and the text form
 * all use just these two booleans.
 */
package app.ui;

public final class BubbleViewState {
    public final boolean isShow;
    public final boolean withAnim;

    public BubbleViewState(boolean isShow, boolean withAnim) {
        this.isShow = isShow;
        this.withAnim = withAnim;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BubbleViewState)) {
            return false;
        }
        BubbleViewState state = (BubbleViewState) other;
        // Fields are compared one at a time, and the first mismatch returns false. Two states are
        // equal only when both flags match.
        if (this.isShow != state.isShow) {
            return false;
        }
        if (this.withAnim != state.withAnim) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Standard 31-multiplier combination, so the order of the two fields matters. For example
        // (true, false) and (false, true) give different hashes whenever the two boolean hashes
        // differ.
        return (ViewUtils5.hashBoolean(this.isShow) * 31) + ViewUtils5.hashBoolean(this.withAnim);
    }

    public final String toString() {
        // Produces text such as "BubbleViewState(isShow=true, withAnim=false)".
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("BubbleViewState(");
        sb.append("isShow=");
        sb.append(this.isShow);
        sb.append(", ");
        sb.append("withAnim=");
        sb.append(this.withAnim);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
