/*
 * View state with one flag, showAffinityScore, that both constructors set to false; equality,
 * hashing and text depend on that flag alone.
 */
package app.ui;

public final class RepostAffinityState
implements ViewState {
    public final boolean showAffinityScore;

    public RepostAffinityState() {
        this(0);
    }

    /**
     * The int argument is not read, so every instance equals every other.
     */
    public RepostAffinityState(int n) {
        this.showAffinityScore = false;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof RepostAffinityState)) {
            return false;
        }
        // Null and other types have already returned false through the instanceof check.
        return this.showAffinityScore == ((RepostAffinityState)object).showAffinityScore;
    }

    public final int hashCode() {
        return ViewUtils5.hashBoolean(this.showAffinityScore);
    }

    public final String toString() {
        StringBuilder stringBuilder = StringBuilderUtils.newBuilder();
        stringBuilder.append("RepostAffinityState(showAffinityScore=");
        stringBuilder.append(this.showAffinityScore);
        stringBuilder.append(')');
        return StringBuilderUtils.build(stringBuilder);
    }
}
