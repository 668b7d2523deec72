/*
 * Wire enum adapter for GenericWireEnumG; decoding a number calls GenericWireEnumG.fromValue and
 * returns its result unchanged.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.WireEnum;

public final class GenericWireEnumGAdapter extends EnumAdapter {
    public GenericWireEnumGAdapter() {
        super(GenericWireEnumG.class);
    }

    @Override
    public final WireEnum fromValue(int tag) {
        return GenericWireEnumG.fromValue(tag);
    }
}
