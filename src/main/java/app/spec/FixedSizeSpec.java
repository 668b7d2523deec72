/*
 * BaseSpec with tag size 33 and prefix and length bit counts from 8 and 16 passed through dpToPx
 * then toBits; isFlagged is left to BaseSpec.
 */
package app.spec;

import app.ui.DimensionUtils2;
import app.ui.DpConverter2;

import spec.BaseSpec;

public final class FixedSizeSpec extends BaseSpec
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
    public final int getLengthBits()
    {
        int bits = DimensionUtils2.toBits(DpConverter2.dpToPx(16));
        return bits;
    }
}
