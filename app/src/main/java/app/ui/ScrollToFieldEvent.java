/*
 * Immutable event carrying the index to scroll to; events with equal indexes are equal and hash
 * alike.
 */
package app.ui;

/**
 * 滚动到字段的事件
 *
 * @property index 字段的索引
 */
public final class ScrollToFieldEvent {

    /**
     * The index is stored unchecked, so range checks fall to whoever handles the event.
     */
    public ScrollToFieldEvent(int index) {
        this.index = index;
    }

    public final int index;

    @Override
    public final String toString() {
        return StringBuilderUtils.build(
                StringBuilderUtils.obtain()
                        .append("ScrollToFieldEvent(index=")
                        .append(index)
                        .append(')')
        );
    }

    /**
     * Hash is the index, e.g. index 2 hashes to 2.
     */
    @Override
    public final int hashCode() {
        return index;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ScrollToFieldEvent)) return false;
        ScrollToFieldEvent obj = (ScrollToFieldEvent) other;
        return index == obj.index;
    }
}
