/*
 * Wire enum adapter for GenericWireEnumQ; decoding a number calls GenericWireEnumQ.fromValue and
 * returns its result unchanged.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.WireEnum;

public final class GenericWireEnumQAdapter extends EnumAdapter {
    public GenericWireEnumQAdapter() {
        super(GenericWireEnumQ.class);
    }

    @Override
    public final WireEnum fromValue(int tag) {
        return GenericWireEnumQ.fromValue(tag);
    }
}
