/*
 * Immutable wrapper around one ReadFlag, compared, hashed and printed by that flag alone.
 */
package app.ui;

public final class ConversationReadFilter {
    public final ReadFlag value;

    public ConversationReadFilter(ReadFlag readFlag) {
        this.value = readFlag;
    }

    public ConversationReadFilter(int i) {
        // The int and no-arg constructors both yield ReadFlag.ALL, so new
        // ConversationReadFilter(0) equals new ConversationReadFilter().
        this(ReadFlag.ALL);
    }

    public ConversationReadFilter() {
        this(0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ConversationReadFilter)) return false;
        
        ConversationReadFilter other = (ConversationReadFilter) obj;
        return this.value == other.value;
    }

    @Override
    public int hashCode() {
        // A null flag from the first constructor makes this throw NullPointerException; equals
        // still compares it by reference.
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder()
                .append("ConversationReadFilter(value=")
                .append(this.value)
                .append(")");
        return StringBuilderUtils.toStringResult(sb);
    }
}
