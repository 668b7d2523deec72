/*
 * Holds a text option keyed by a resource id, with a mutable index, text and size; its identity
 * follows resId alone.
 */
package app.ui;

public final class OptTextInfo {
    public final int resId;
    public int index;
    public String text;
    public float textSize;

    /**
     * Text starts empty and the size comes from ResourceUtils4.dpToPx(22); index starts at 0.
     */
    public OptTextInfo(int i) {
        this.resId = i;
        text = "";
        textSize = ResourceUtils4.dpToPx(22);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OptTextInfo)) {
            return false;
        }
        OptTextInfo optTextInfo = (OptTextInfo)obj;
        // Only resId is compared, so two options that differ in text, index or size still count as
        // equal; hashCode matches this.
        if (resId == optTextInfo.resId) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return resId;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newStringBuilder();
        sb.append("OptTextInfo(resId=");
        sb.append(resId);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
