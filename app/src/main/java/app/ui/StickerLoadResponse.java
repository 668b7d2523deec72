/*
 * Data-style class with no fields: equals treats every instance of the type as equal, hashCode
 * combines hashes of 0L and false with the multiply-by-31 step, and toString prints requestID=0
 * and isSuccess=false.
 */
package app.ui;

/* Never instantiated: the constructor always throws. */
public final class StickerLoadResponse {

    public StickerLoadResponse() {
        throw null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StickerLoadResponse)) {
            return false;
        }
        // No fields are compared, so any other StickerLoadResponse counts as equal.
        return true;
    }

    @Override
    public final int hashCode() {
        return (ViewUtils5.hashLong(0L) * 31) + ViewUtils5.hashBoolean(false);
    }

    @Override
    public final String toString() {
        StringBuilder sbNewBuilder = StringBuilderUtils.newBuilder();
        sbNewBuilder.append("StickerLoadResponse(requestID=").append(0L).append(", isSuccess=").append(false).append(')');
        return StringBuilderUtils.build(sbNewBuilder);
    }
}
