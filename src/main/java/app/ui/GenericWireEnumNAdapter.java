/*
 * Wire enum adapter for GenericWireEnumN; decoding a number calls GenericWireEnumN.fromValue and
 * returns its result unchanged.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.WireEnum;

public final class GenericWireEnumNAdapter extends EnumAdapter {
    public GenericWireEnumNAdapter() {
        super(GenericWireEnumN.class);
    }

    @Override
    public final WireEnum fromValue(int tag) {
        return GenericWireEnumN.fromValue(tag);
    }
}
