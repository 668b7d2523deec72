/*
 * Immutable set of a width, a minimum spacing and a panel margin, which the only constructor fixes
 * at 40, 4 and 40. Every instance therefore equals every other and has the same hash.
 */
package app.ui;

public final class MiniEmojiSetting {
    public final float width;
    public final float minSpace;
    public final float panelMargin;

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MiniEmojiSetting)) return false;
        MiniEmojiSetting other = (MiniEmojiSetting) o;
        if (Float.compare(this.width, other.width) != 0) return false;
        if (Float.compare(this.minSpace, other.minSpace) != 0) return false;
        return Float.compare(this.panelMargin, other.panelMargin) == 0;
    }

    public int hashCode() {
        // The fields fold as (bits(width)*31 + bits(minSpace))*31 + bits(panelMargin); since the
        // inputs are constant, every instance gets the same result.
        int h = (Float.floatToIntBits(this.width) * 31) + Float.floatToIntBits(this.minSpace);
        return (h * 31) + Float.floatToIntBits(this.panelMargin);
    }

    public String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("MiniEmojiSetting(width=");
        sb.append(this.width);
        sb.append(", ");
        sb.append("minSpace=");
        sb.append(this.minSpace);
        sb.append(", panelMargin=");
        sb.append(this.panelMargin);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }

    /**
     * No constructor takes arguments, so changing any literal here changes the equality and hash
     * of all instances at once.
     */
    public MiniEmojiSetting() {
        this.width = 40.0f;
        this.minSpace = 4.0f;
        this.panelMargin = 40.0f;
    }
}
