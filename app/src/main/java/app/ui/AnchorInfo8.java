/*
 * An immutable pair of long timestamps with value semantics: equality, hashing and text output all
 * use both fields, so two instances holding the same numbers are interchangeable as map keys.
 */
package app.ui;

public final class AnchorInfo8 {
    public final long serverTime;
    public final long createTime;

    public AnchorInfo8(long serverTime, long createTime) {
        this.serverTime = serverTime;
        this.createTime = createTime;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AnchorInfo8)) return false;
        AnchorInfo8 that = (AnchorInfo8) other;
        if (this.serverTime != that.serverTime) return false;
        return this.createTime == that.createTime;
    }

    /**
     * Combines the two field hashes as hash(serverTime) * 31 + hash(createTime), so the order of
     * the fields matters to the result.
     */
    public int hashCode() {
        int result = HashUtils.hashLong(serverTime);
        result = result * 31 + HashUtils.hashLong(createTime);
        return result;
    }

    public String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("AnchorInfo(serverTime=").append(serverTime).append(", createTime=");
        sb.append(createTime).append(')');
        return StringBuilderUtils.build(sb);
    }
}
