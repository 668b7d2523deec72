/*
 * Value object pairing a page position with a vibrate flag. toString, hashCode and equals all use
 * both fields.
 */
package app.ui;

public final class PageSelectedEvent extends SceneModel {
    public final int position;
    public final boolean shouldVibrate;

    public PageSelectedEvent(int i, boolean z) {
        this.position = i;
        this.shouldVibrate = z;
    }

    @Override
    public final String toString() {
        // Output looks like PageSelectedData(position=2, shouldVibrate=true); the label is not the
        // class name.
        StringBuilder newStringBuilder = StringBuilderUtils.newStringBuilder();
        newStringBuilder.append("PageSelectedData");
        newStringBuilder.append('(');
        newStringBuilder.append("position=");
        newStringBuilder.append(this.position);
        newStringBuilder.append(", ");
        newStringBuilder.append("shouldVibrate=");
        newStringBuilder.append(this.shouldVibrate);
        newStringBuilder.append(')');
        return StringBuilderUtils.build(newStringBuilder);
    }

    @Override
    public final int hashCode() {
        // Position 2 contributes 62 before the flag's hash is added. Equal events always hash
        // alike, because both parts come from the compared fields.
        return this.position * 31 + ViewUtils2.booleanHashCode(this.shouldVibrate);
    }

    @Override
    public final boolean equals(Object obj) {
        // Only another PageSelectedEvent can be equal, so null or any other type gives false.
        if (this != obj) {
            if (obj instanceof PageSelectedEvent) {
                PageSelectedEvent pageSelectedEvent = (PageSelectedEvent) obj;
                if (this.position == pageSelectedEvent.position && this.shouldVibrate == pageSelectedEvent.shouldVibrate) {
                    return true;
                }
                return false;
            }
        } else {
            return true;
        }
        return false;
    }
}
