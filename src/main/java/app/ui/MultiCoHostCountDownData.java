/*
 * Immutable record of a countdown for a user id from a given list source. Equality, hashing and
 * the text form are built from all three fields.
 */
package app.ui;

public final class MultiCoHostCountDownData {
    public final long countdown;
    public final CoHostListType source;
    public final long uid;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MultiCoHostCountDownData)) {
            return false;
        }
        MultiCoHostCountDownData multiCoHostCountDownData = (MultiCoHostCountDownData) obj;
        // Compares the two primitive fields first and the source last.
        if (this.uid != multiCoHostCountDownData.uid) {
            return false;
        }
        if (this.countdown != multiCoHostCountDownData.countdown) {
            return false;
        }
        return this.source == multiCoHostCountDownData.source;
    }

    @Override
    public final int hashCode() {
        // Combines uid, countdown and source in that order, multiplying the running value by 31 at
        // each step. It covers the same fields equals compares, and source must be non-null.
        return ((LiveUtils.longHash(this.uid) * 31) + LiveUtils.longHash(this.countdown)) * 31 + this.source.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilders.obtain();
        sb.append("MultiCoHostCountDownData(uid=");
        sb.append(this.uid);
        sb.append(", countdown=");
        sb.append(this.countdown);
        sb.append(", source=");
        sb.append(this.source);
        sb.append(')');
        return StringBuilders.build(sb);
    }

    public MultiCoHostCountDownData(long uid, long countdown, CoHostListType source) {
        this.uid = uid;
        this.countdown = countdown;
        this.source = source;
    }
}
