/*
 * Wire enum adapter for CursorType that resolves decoded integers through CursorType.fromValue, so
 * unknown values come back as null.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.WireEnum;

public final class CursorTypeAdapter extends EnumAdapter {
    public CursorTypeAdapter() {
        super(CursorType.class);
    }

    @Override
    public final WireEnum fromValue(int value) {
        return CursorType.fromValue(value);
    }
}
