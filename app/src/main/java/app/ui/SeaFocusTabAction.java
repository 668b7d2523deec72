package app.ui;

/**
 * Focus-tab action holding the target brick index and a scroll flag.
 */
public final class SeaFocusTabAction {

    public final int toBrick;
    public final boolean scroll;

    /**
     * toBrick is the target brick index and scroll is the scroll flag.
     */
    public SeaFocusTabAction(int toBrick, boolean scroll) {
        this.toBrick = toBrick;
        this.scroll = scroll;
    }

    @Override
    public boolean equals(Object o) {
        // Two actions are equal when both the index and the flag match, which agrees with
        // hashCode.
        if (this == o) return true;
        if (!(o instanceof SeaFocusTabAction)) return false;
        SeaFocusTabAction other = (SeaFocusTabAction) o;
        if (toBrick != other.toBrick) return false;
        if (scroll != other.scroll) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // For example, toBrick 3 hashes to 93 plus the flag's boolean hash.
        return toBrick * 31 + ViewUtils5.hashBoolean(scroll);
    }

    @Override
    public String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("SeaFocusTabAction(toBrick=");
        sb.append(toBrick);
        sb.append(", scroll=");
        sb.append(scroll);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
