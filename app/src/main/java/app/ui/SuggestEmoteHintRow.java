/*
 * List row of type 4 with no other data; both constructors end with type 4, so every instance
 * equals every other and hashes to 4.
 */
package app.ui;

public final class SuggestEmoteHintRow extends EmoteCellData {
    public final int type;

    public SuggestEmoteHintRow() {
        // Delegates so the row type is assigned in one place.
        this(0);
    }

    public SuggestEmoteHintRow(int hintType) {
        this.type = 4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuggestEmoteHintRow)) {
            return false;
        }
        SuggestEmoteHintRow suggestEmoteHintRow = (SuggestEmoteHintRow) obj;
        return this.type == suggestEmoteHintRow.type;
    }

    @Override
    public final int getType() {
        return this.type;
    }

    @Override
    public final int hashCode() {
        // Returning the type keeps hashing consistent with equals.
        return this.type;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newStringBuilder();
        sb.append("SuggestEmoteHintData(type=");
        sb.append(this.type);
        sb.append(')');
        return StringBuilderUtils.toText(sb);
    }
}
