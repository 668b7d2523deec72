/*
 * Sheet state value that carries a CategoryCode and is compared by that code.
 */
package app.ui;

public final class CategoryIconReason extends DefaultSheetState {
    public final CategoryCode code;

    public CategoryIconReason(CategoryCode code) {
        this.code = code;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Two instances are equal only when both hold the very same code reference, which matches
        // a hashCode taken from that code.
        return other instanceof CategoryIconReason && this.code == ((CategoryIconReason) other).code;
    }

    @Override
    public final int hashCode() {
        // code must be non-null, or this call throws a NullPointerException.
        return this.code.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilderPool.release(StringBuilderPool.obtain().append("CategoryIconReason(code=").append(this.code).append(')'));
    }
}
