/*
 * Immutable red-dot count and level. Equality and hashing are inherited from Object, so two
 * instances with the same values are not equal.
 */
package app.ui;

public final class RedDotData {
    public final int count;
    public final int level;

    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("RedDotData(").append(this.count).append(", ").append(this.level).append(')'));
    }

    public RedDotData(int count, int level) {
        this.count = count;
        this.level = level;
    }
}
