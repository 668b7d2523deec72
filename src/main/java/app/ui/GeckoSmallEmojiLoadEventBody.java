/*
 * Immutable event body for one success flag, which is also stored in a BaseParams map under
 * "is_success". Equality, hashing and text form depend only on that flag.
 */
package app.ui;

import kotlin.Pair;

public final class GeckoSmallEmojiLoadEventBody extends BaseParams {

    public final boolean isSuccess;

    public GeckoSmallEmojiLoadEventBody(boolean isSuccess) {
        // Here the map is the first BaseParams argument, and the second and third are null.
        super(PairMapUtils.mapOf(new Pair<>("is_success", Boolean.valueOf(isSuccess))), null, null, 6);
        this.isSuccess = isSuccess;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GeckoSmallEmojiLoadEventBody)) {
            return false;
        }
        GeckoSmallEmojiLoadEventBody that = (GeckoSmallEmojiLoadEventBody) other;
        return isSuccess == that.isSuccess;
    }

    @Override
    public int hashCode() {
        return ViewUtils5.hashBoolean(isSuccess);
    }

    @Override
    public String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("GeckoSmallEmojiLoadEventBody(isSuccess=").append(isSuccess).append(')'));
    }
}
