/*
 * Wire enum adapter for GenericWireEnumK; decoding a number calls GenericWireEnumK.fromValue and
 * returns its result unchanged.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.WireEnum;

public final class GenericWireEnumKAdapter extends EnumAdapter {
    public GenericWireEnumKAdapter() {
        super(GenericWireEnumK.class);
    }

    @Override
    public final WireEnum fromValue(int tag) {
        return GenericWireEnumK.fromValue(tag);
    }
}
