/*
 * Immutable wrapper of an int result that is compared, hashed and printed by that value alone.
 */
package app.ui;

public final class StickerHandleResult {
    public final int result;

    public StickerHandleResult(int result) {
        this.result = result;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StickerHandleResult)) {
            return false;
        }
        return this.result == ((StickerHandleResult) obj).result;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.result;
    }

    @Override // java.lang.Object
    public final String toString() {
        // The text label is StickerHandleResponse rather than the class name, so log lines show
        // that word.
        return "StickerHandleResponse(result=" + this.result + ')';
    }
}
