/*
 * Wire enum adapter for GenericWireEnumI; decoding a number calls GenericWireEnumI.fromValue and
 * returns its result unchanged.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.WireEnum;

public final class GenericWireEnumIAdapter extends EnumAdapter {
    public GenericWireEnumIAdapter() {
        super(GenericWireEnumI.class);
    }

    @Override
    public final WireEnum fromValue(int tag) {
        return GenericWireEnumI.fromValue(tag);
    }
}
