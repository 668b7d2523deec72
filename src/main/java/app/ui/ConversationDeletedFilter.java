/*
 * Value wrapper around a DeleteState with equals, hashCode and toString driven by that value
 * alone.
 */
package app.ui;

public final class ConversationDeletedFilter {
    public final DeleteState value;

    public ConversationDeletedFilter(int i) {
        // Both constructors end here, so every instance holds DeleteState.ALL and any two
        // instances are equal with equal hashes.
        this.value = DeleteState.ALL;
    }

    public ConversationDeletedFilter() {
        this(0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ConversationDeletedFilter)) return false;
        
        ConversationDeletedFilter other = (ConversationDeletedFilter) obj;
        return this.value == other.value;
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder()
                .append("ConversationDeletedFilter(value=")
                .append(this.value)
                .append(")");
        return StringBuilderUtils.toStringResult(sb);
    }
}
