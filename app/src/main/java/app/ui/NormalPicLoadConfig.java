/*
 * Picture-load configuration whose count is fixed at 50, with value-style equals, hashCode and
 * toString keyed on that count.
 */
package app.ui;

public final class NormalPicLoadConfig implements PicLoadConfig {
    public final int count;

    // The argument is ignored; the count is always 50.
    public NormalPicLoadConfig(int i) {
        this.count = 50;
    }

    @Override
    public final int getCount() {
        return this.count;
    }

    @Override
    public final int hashCode() {
        // The hash is the count itself, which matches equals comparing nothing but count.
        return this.count;
    }

    @Override
    public final String toString() {
        // Produces text such as NormalPicLoadConfig(count=50).
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("NormalPicLoadConfig(");
        newBuilder.append("count=");
        newBuilder.append(this.count);
        newBuilder.append(')');
        return StringBuilderUtils.build(newBuilder);
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity returns true at once; any other NormalPicLoadConfig is equal when counts match,
        // and since count is always 50, all instances compare equal.
        if (this != obj) {
            if (obj instanceof NormalPicLoadConfig) {
                NormalPicLoadConfig normalPicLoadConfig = (NormalPicLoadConfig) obj;
                return this.count == normalPicLoadConfig.count;
            }
            return false;
        }
        return true;
    }

    public NormalPicLoadConfig() {
        // Delegates with 0, which the other constructor discards, so this instance also has count
        // 50.
        this(0);
    }
}
