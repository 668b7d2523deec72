/*
 * Immutable result body for one success flag, also stored in a BaseParams map under "is_success".
 * Equality, hashing and text form depend only on that flag.
 */
package app.ui;

import kotlin.Pair;

public final class MsgShareLiveThumbnailResult extends BaseParams {

    public final boolean isSuccess;

    public MsgShareLiveThumbnailResult(boolean isSuccess) {
        // Unlike the other bodies, this map goes in the third BaseParams argument, with the first
        // two null.
        super(null, null, PairMapUtils.mapOf(new Pair<>("is_success", Boolean.valueOf(isSuccess))), 3);
        this.isSuccess = isSuccess;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MsgShareLiveThumbnailResult)) {
            return false;
        }
        MsgShareLiveThumbnailResult that = (MsgShareLiveThumbnailResult) other;
        return isSuccess == that.isSuccess;
    }

    @Override
    public int hashCode() {
        return ViewUtils5.hashBoolean(isSuccess);
    }

    @Override
    public String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("MsgShareLiveThumbnailResult(isSuccess=").append(isSuccess).append(')'));
    }
}
