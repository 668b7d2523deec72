/*
 * Wire enum adapter for GenericWireEnumS; decoding a number calls GenericWireEnumS.fromValue and
 * returns its result unchanged.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.WireEnum;

public final class GenericWireEnumSAdapter extends EnumAdapter {
    public GenericWireEnumSAdapter() {
        super(GenericWireEnumS.class);
    }

    @Override
    public final WireEnum fromValue(int tag) {
        return GenericWireEnumS.fromValue(tag);
    }
}
