/*
 * Wire enum adapter for LayoutRenderWindowStatePb. Decoding maps each wire integer to a constant
 * through the enum's static fromValue, which returns null for unknown numbers.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;

import org.jetbrains.annotations.Nullable;

public final class LayoutRenderWindowStateAdapter extends EnumAdapter<LayoutRenderWindowStatePb> {
    public LayoutRenderWindowStateAdapter() {
        super(LayoutRenderWindowStatePb.class);
    }

    @Override
    @Nullable
    public final LayoutRenderWindowStatePb fromValue(int value) {
        return LayoutRenderWindowStatePb.fromValue(value);
    }
}
