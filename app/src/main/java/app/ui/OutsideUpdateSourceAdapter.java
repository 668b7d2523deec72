/*
 * Wire enum adapter for OutsideUpdateSourcePb. It decodes wire integers through the enum's static
 * fromValue, which yields null for unknown numbers.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;

import org.jetbrains.annotations.Nullable;

public final class OutsideUpdateSourceAdapter extends EnumAdapter<OutsideUpdateSourcePb> {
    public OutsideUpdateSourceAdapter() {
        super(OutsideUpdateSourcePb.class);
    }

    @Override
    @Nullable
    public final OutsideUpdateSourcePb fromValue(int value) {
        return OutsideUpdateSourcePb.fromValue(value);
    }
}
