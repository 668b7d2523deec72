/*
 * DefaultDiffItem subclass distinguished only by its preview flag: two instances are equal exactly
 * when their flags match.
 */
package app.ui;

public final class LiveBoardsBlankItem extends DefaultDiffItem {
    public final boolean isPreview;

    public LiveBoardsBlankItem(final boolean isPreview) {
        this.isPreview = isPreview;
    }

    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LiveBoardsBlankItem)) {
            return false;
        }
        return this.isPreview == ((LiveBoardsBlankItem) obj).isPreview;
    }

    /**
     * Hash depends on the flag alone, consistent with equals, which ignores any state inherited
     * from DefaultDiffItem.
     */
    public int hashCode() {
        return HashCodes.ofBoolean(this.isPreview);
    }

    public String toString() {
        StringBuilder sb = StringBuilderUtils.create();
        sb.append("LiveBoardsBlankItem(isPreview=");
        sb.append(isPreview);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
