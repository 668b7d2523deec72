/*
 * Immutable value that pairs a list position with the time its bind started. Equality and hashing
 * both use the two fields, so two records match only when position and start time are the same.
 */
package app.ui;

public final class BindStartRecord {
    public final int position;
    public final long bindStartTime;

    public BindStartRecord(int position, long bindStartTime) {
        this.position = position;
        this.bindStartTime = bindStartTime;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BindStartRecord)) return false;
        BindStartRecord record = (BindStartRecord) other;
        if (this.position != record.position) return false;
        return this.bindStartTime == record.bindStartTime;
    }

    @Override
    public final int hashCode() {
        // Multiplies position by 31 and adds the long's hash, which covers the same two fields
        // that equals compares; for position 2 the result is 62 plus that hash.
        return this.position * 31 + HashCodes.ofLong(bindStartTime);
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderPool.acquire();
        builder.append("BindStartRecord(position=");
        builder.append(this.position);
        builder.append(", bindStartTime=");
        builder.append(this.bindStartTime);
        builder.append(')');
        return StringBuilderPool.release(builder);
    }
}
