/*
 * Wire enum adapter for AuxStreamSubscribeTypePb. EnumAdapter handles encoding, and decoding turns
 * each wire integer into a constant through the enum's own static lookup.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;

import org.jetbrains.annotations.Nullable;

public final class AuxStreamSubscribeTypeAdapter extends EnumAdapter<AuxStreamSubscribeTypePb> {
    public AuxStreamSubscribeTypeAdapter() {
        super(AuxStreamSubscribeTypePb.class);
    }

    @Override
    @Nullable
    public final AuxStreamSubscribeTypePb fromValue(int value) {
        return AuxStreamSubscribeTypePb.fromValue(value);
    }
}
