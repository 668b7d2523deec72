/*
 * Immutable pair of flags. Equality checks isNeedContention first, then isHandleSignal. The hash
 * combines them as 31 times the contention hash plus the signal hash, so both fields affect
 * equality and hashing.
 */
package app.ui;

public final class NodeModifierState {
    public final boolean isHandleSignal;
    public final boolean isNeedContention;

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("NodeModifierState(isNeedContention=").append(this.isNeedContention).append(", isHandleSignal=").append(this.isHandleSignal).append(')'));
    }

    /**
     * The arguments come in the order contention then signal, which is the reverse of the field
     * declaration order.
     */
    public NodeModifierState(boolean isNeedContention, boolean isHandleSignal) {
        this.isNeedContention = isNeedContention;
        this.isHandleSignal = isHandleSignal;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NodeModifierState)) {
            return false;
        }
        NodeModifierState nodeModifierState = (NodeModifierState) other;
        if (this.isNeedContention != nodeModifierState.isNeedContention) {
            return false;
        }
        return this.isHandleSignal == nodeModifierState.isHandleSignal;
    }

    @Override
    public final int hashCode() {
        // Contention is weighted by 31, so the two flags contribute unevenly; keep this order
        // consistent with equals if fields change.
        return (ViewUtils5.hashBoolean(this.isNeedContention) * 31) + ViewUtils5.hashBoolean(this.isHandleSignal);
    }
}
