/*
 * Immutable list row of type 1 carrying the user upload limit; it equals another such row exactly
 * when both limits match.
 */
package app.ui;

public final class SuggestEmoteDescriptionRow extends EmoteCellData {
    public final int type;
    public final int userUploadLimit;

    public SuggestEmoteDescriptionRow(int userUploadLimit) {
        this.userUploadLimit = userUploadLimit;
        // Fixed row type, left out of equals and hashCode because it never varies.
        this.type = 1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuggestEmoteDescriptionRow)) {
            return false;
        }
        SuggestEmoteDescriptionRow suggestEmoteDescriptionRow = (SuggestEmoteDescriptionRow) obj;
        return this.userUploadLimit == suggestEmoteDescriptionRow.userUploadLimit;
    }

    @Override
    public final int getType() {
        return this.type;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals, which compares only userUploadLimit, so equal rows hash alike.
        return Integer.hashCode(this.userUploadLimit);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newStringBuilder();
        // Log text uses the label SuggestEmoteContentItemDescriptionData rather than the class
        // name.
        sb.append("SuggestEmoteContentItemDescriptionData(userUploadLimit=");
        sb.append(this.userUploadLimit);
        sb.append(')');
        return StringBuilderUtils.toText(sb);
    }
}
