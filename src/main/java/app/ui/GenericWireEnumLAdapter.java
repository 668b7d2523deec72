/*
 * Wire enum adapter for GenericWireEnumL; decoding a number calls GenericWireEnumL.fromValue and
 * returns its result unchanged.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.WireEnum;

public final class GenericWireEnumLAdapter extends EnumAdapter {
    public GenericWireEnumLAdapter() {
        super(GenericWireEnumL.class);
    }

    @Override
    public final WireEnum fromValue(int tag) {
        return GenericWireEnumL.fromValue(tag);
    }
}
