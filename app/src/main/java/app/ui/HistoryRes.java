/*
 * Immutable result with an int code and a reply flag; the no-arg and one-arg constructors both
 * produce code -1111 with no reply.
 */
package app.ui;

public final class HistoryRes {
    public final int code;
    public final boolean hasReply;

    /**
     * Chains through HistoryRes(int), which discards the 0, so the defaults come from that
     * constructor.
     */
    public HistoryRes() {
        this(0);
    }

    // Ignores its argument and applies the default values.
    public HistoryRes(int code) {
        this(-1111, false);
    }

    public HistoryRes(int code, boolean hasReply) {
        this.code = code;
        this.hasReply = hasReply;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HistoryRes)) return false;
        HistoryRes otherObj = (HistoryRes) other;
        if (this.code != otherObj.code) return false;
        if (this.hasReply != otherObj.hasReply) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // For example code 5 becomes 155 before the flag's hash is added, and equal results always
        // hash the same.
        int result = this.code;
        return result * 31 + ViewUtils5.hashBoolean(this.hasReply);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("HistoryRes(");
        sb.append("code=");
        sb.append(this.code);
        sb.append(", hasReply=");
        sb.append(this.hasReply);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
