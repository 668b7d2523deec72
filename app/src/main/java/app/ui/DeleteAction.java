/*
 * An immutable value that records where a delete came from as four boolean flags, with equals,
 * hashCode and toString all based on those flags.
 */
package app.ui;

public final class DeleteAction {
    public final boolean isDeleteFromAsync;
    public final boolean isDeleteFromBottom;
    public final boolean isDeleteFromResultPanel;
    public final boolean isFromOtherEdit;

    public DeleteAction() {
        // Mask 15 sets all four bits, so every flag ends up false whatever the arguments are.
        this(false, false, false, false, 15);
    }

    /**
     * Each set mask bit ignores its argument and stores false: 1 for isDeleteFromAsync, 2 for
     * isDeleteFromResultPanel, 4 for isDeleteFromBottom and 8 for isFromOtherEdit. For example,
     * mask 5 with all arguments true gives async false, result true, bottom false and edit true.
     */
    public DeleteAction(boolean asyncVal, boolean resultVal, boolean bottomVal, boolean editVal, int mask) {
        this.isDeleteFromAsync = (mask & 1) != 0 ? false : asyncVal;
        this.isDeleteFromResultPanel = (mask & 2) != 0 ? false : resultVal;
        this.isDeleteFromBottom = (mask & 4) != 0 ? false : bottomVal;
        this.isFromOtherEdit = (mask & 8) != 0 ? false : editVal;
    }

    @Override
    public final String toString() {
        // The builder comes from StringBuilderUtils and is passed back through release, which
        // returns the finished string.
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("DeleteAction(isDeleteFromAsync=").append(this.isDeleteFromAsync).append(", isDeleteFromResultPanel=").append(this.isDeleteFromResultPanel).append(", isDeleteFromBottom=").append(this.isDeleteFromBottom).append(", isFromOtherEdit=").append(this.isFromOtherEdit).append(')');
        return StringBuilderUtils.release(builder);
    }

    @Override
    public final int hashCode() {
        // Folds the flags in field order with the multiply-by-31 scheme, so objects that compare
        // equal get the same hash.
        int hash = ViewUtils2.hashBoolean(this.isDeleteFromAsync);
        int result = (hash * 31) + ViewUtils2.hashBoolean(this.isDeleteFromResultPanel);
        int result2 = (result * 31) + ViewUtils2.hashBoolean(this.isDeleteFromBottom);
        return (result2 * 31) + ViewUtils2.hashBoolean(this.isFromOtherEdit);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof also returns false for null, so equals(null) is false.
        if (!(other instanceof DeleteAction)) {
            return false;
        }
        DeleteAction otherAction = (DeleteAction) other;
        if (this.isDeleteFromAsync != otherAction.isDeleteFromAsync) {
            return false;
        }
        if (this.isDeleteFromResultPanel != otherAction.isDeleteFromResultPanel) {
            return false;
        }
        if (this.isDeleteFromBottom != otherAction.isDeleteFromBottom) {
            return false;
        }
        return this.isFromOtherEdit == otherAction.isFromOtherEdit;
    }
}
