/*
 * Immutable event body holding one draw time in milliseconds. The same value is also placed into a
 * BaseParams map under "draw_time". Equality, hashing and text form depend only on that long.
 */
package app.ui;

import kotlin.Pair;

public final class CommonShareFirstDrawEventBody extends BaseParams {

    public final long drawTimeMs;

    public CommonShareFirstDrawEventBody(long drawTimeMs) {
        // The map is passed as the second BaseParams argument, with the first and third left null.
        super(null, PairMapUtils.mapOf(new Pair<>("draw_time", Long.valueOf(drawTimeMs))), null, 5);
        this.drawTimeMs = drawTimeMs;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CommonShareFirstDrawEventBody)) {
            return false;
        }
        CommonShareFirstDrawEventBody that = (CommonShareFirstDrawEventBody) other;
        return drawTimeMs == that.drawTimeMs;
    }

    @Override
    public int hashCode() {
        return ViewUtils5.hashLong(drawTimeMs);
    }

    @Override
    public String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("CommonShareFirstDrawEventBody(drawTimeMs=").append(drawTimeMs).append(')'));
    }
}
