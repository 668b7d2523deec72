/*
 * Immutable event carrying one flag, isScrollToBottom; equality, hash code and text form all
 * derive from that flag alone, so two events with the same flag compare equal.
 */
package app.ui;

public final class NoDataMsgEvent implements NoDataEvent {
    public final boolean isScrollToBottom;

    /**
     * The no-argument form sets the flag to false.
     */
    public NoDataMsgEvent() {
        this(false);
    }

    public NoDataMsgEvent(boolean isScrollToBottom) {
        this.isScrollToBottom = isScrollToBottom;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(obj instanceof NoDataMsgEvent)) {
            return false;
        }
        NoDataMsgEvent other = (NoDataMsgEvent) obj;
        return this.isScrollToBottom == other.isScrollToBottom;
    }

    @Override
    public final int hashCode() {
        return ViewUtils.hashBoolean(this.isScrollToBottom);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("NoDataMsgEvent(isScrollToBottom=").append(this.isScrollToBottom).append(')'));
    }
}
