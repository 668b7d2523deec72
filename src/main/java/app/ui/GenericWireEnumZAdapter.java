/*
 * Wire enum adapter for GenericWireEnumZ; decoding a number calls GenericWireEnumZ.fromValue and
 * returns its result unchanged.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.WireEnum;

public final class GenericWireEnumZAdapter extends EnumAdapter {
    public GenericWireEnumZAdapter() {
        super(GenericWireEnumZ.class);
    }

    @Override
    public final WireEnum fromValue(int tag) {
        return GenericWireEnumZ.fromValue(tag);
    }
}
