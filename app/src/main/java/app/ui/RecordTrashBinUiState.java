/*
 * Immutable value that records whether a trash bin is shown and whether it is activated. It has
 * value equality, so two states with the same flags compare and hash alike. New states come from
 * copy, where a bit mask chooses for each field whether to keep the old value or take the new one.
 */
package app.ui;

public final class RecordTrashBinUiState
{
    public final boolean isVisible;
    public final boolean isActivated;
    
    /**
     * Default state: hidden and not activated.
     */
    public RecordTrashBinUiState() {
        this(false, false);
    }
    
    public RecordTrashBinUiState(final boolean isVisible, final boolean isActivated) {
        this.isVisible = isVisible;
        this.isActivated = isActivated;
    }
    
    // Set bits in mask keep the corresponding value of state instead of the given one
    public static RecordTrashBinUiState copy(final RecordTrashBinUiState state, final boolean isVisible, final boolean isActivated, final int mask) {
        // For example, mask 1 keeps state.isVisible and takes the new isActivated, mask 3 returns
        // an equal copy of state, and mask 0 uses both arguments. state is read only for a set
        // bit, so it may be null only when the mask is 0.
        final boolean newVisible = (mask & 1) != 0 ? state.isVisible : isVisible;
        final boolean newActivated = (mask & 2) != 0 ? state.isActivated : isActivated;
        return new RecordTrashBinUiState(newVisible, newActivated);
    }
    
    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecordTrashBinUiState)) {
            return false;
        }
        final RecordTrashBinUiState recordTrashBinUiState = (RecordTrashBinUiState)obj;
        return this.isVisible == recordTrashBinUiState.isVisible && this.isActivated == recordTrashBinUiState.isActivated;
    }
    
    @Override
    public final int hashCode() {
        // Combines both flags in the same fields that equals compares, keeping equal states on
        // equal hashes.
        return ViewUtils5.hashBoolean(this.isVisible) * 31 + ViewUtils5.hashBoolean(this.isActivated);
    }
    
    @Override
    public final String toString() {
        final StringBuilder append = StringBuilderUtils.newBuilder();
        append.append("RecordTrashBinUiState(isVisible=");
        append.append(this.isVisible);
        append.append(", isActivated=");
        append.append(this.isActivated);
        append.append(')');
        return StringBuilderUtils.build(append);
    }
}
