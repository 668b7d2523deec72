/*
 * ColorAttr holding a single int, which BackgroundDrawableFactory resolves against a Context
 * through ThemeAttrResolver2.resolveColor instead of painting it directly. Equality and hashing
 * depend only on that int.
 */
package app.ui;

public final class SolidColorAttr implements ColorAttr {
    public final int color;

    @Override
    public final int hashCode() {
        // The int itself serves as the hash, which stays consistent with equals comparing only
        // color.
        return this.color;
    }

    public SolidColorAttr(int color) {
        this.color = color;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SolidColorAttr) {
                return this.color == ((SolidColorAttr) obj).color;
            }
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        // The output reads SolidAttr(color=N); for example, color 5 appends SolidAttr(color=5).
        sb.append("SolidAttr");
        sb.append("(color=");
        sb.append(this.color);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
