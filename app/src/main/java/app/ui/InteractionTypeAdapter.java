/*
 * Wire enum adapter for InteractionType2 that hands code lookup to its fromValue, so codes outside
 * 0 to 4 decode to null.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.WireEnum;

public final class InteractionTypeAdapter extends EnumAdapter {
    public InteractionTypeAdapter() {
        super(InteractionType2.class);
    }

    @Override
    public final WireEnum fromValue(int value) {
        return InteractionType2.fromValue(value);
    }
}
