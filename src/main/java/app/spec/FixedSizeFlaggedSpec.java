/*
 * Fixed BaseSpec settings: tag size 33, flagged, with prefix and length bit counts derived on each
 * call by passing 8 and 16 through DpConverter2.dpToPx and then DimensionUtils2.toBits.
 */
package app.spec;

import app.ui.DimensionUtils2;
import app.ui.DpConverter2;

import spec.BaseSpec;

public final class FixedSizeFlaggedSpec extends BaseSpec
{
    @Override
    public final int getTagSize()
    {
        return 33;
    }

    @Override
    public final int getPrefixBits()
    {
        int bits = DimensionUtils2.toBits(DpConverter2.dpToPx(8));
        return bits;
    }

    @Override
    public final boolean isFlagged()
    {
        return true;
    }

    @Override
    public final int getLengthBits()
    {
        int bits = DimensionUtils2.toBits(DpConverter2.dpToPx(16));
        return bits;
    }
}
