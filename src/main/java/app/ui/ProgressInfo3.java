/*
 * AdData2 subtype with no fields: all instances are equal, hash to 0 and print as
 * Progress(progress=0).
 */
package app.ui;

public final class ProgressInfo3 extends AdData2 {
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ProgressInfo3)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("Progress(progress=");
        sb.append(0);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
