/*
 * Wire enum adapter for GenericWireEnumO; decoding a number calls GenericWireEnumO.fromValue and
 * returns its result unchanged.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.WireEnum;

public final class GenericWireEnumOAdapter extends EnumAdapter {
    public GenericWireEnumOAdapter() {
        super(GenericWireEnumO.class);
    }

    @Override
    public final WireEnum fromValue(int tag) {
        return GenericWireEnumO.fromValue(tag);
    }
}
