/*
 * Immutable UI data holding one quick-battle flag; two instances are equal exactly when their
 * flags match, and hash and text follow the same flag.
 */
package app.ui;

public final class CoHostOperationCellUiData {
    public final boolean isQuickBattle;
    
    public CoHostOperationCellUiData(boolean isQuickBattle) {
        this.isQuickBattle = isQuickBattle;
    }

    /**
     * Without an argument the flag is false, which matches an explicit false in equals and
     * hashCode.
     */
    public CoHostOperationCellUiData() {
        this(false);
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof CoHostOperationCellUiData && this.isQuickBattle == ((CoHostOperationCellUiData) obj).isQuickBattle);
    }

    @Override
    public final int hashCode() {
        return HashUtils.hashBoolean(this.isQuickBattle);
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderUtils.obtain().append("CoHostOperationCellUiData(isQuickBattle=");
        builder.append(this.isQuickBattle);
        builder.append(')');
        return StringBuilderUtils.build(builder);
    }
}
