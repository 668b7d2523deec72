/*
 * Lets Wire decode LayoutType2: EnumAdapter reads the integer value and this override resolves it
 * via LayoutType2.fromValue.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;

public final class LayoutType2Adapter extends EnumAdapter<LayoutType2> {
    public LayoutType2Adapter() {
        super(LayoutType2.class);
    }

    @Override // com.squareup.wire.EnumAdapter
    public final LayoutType2 fromValue(int i) {
        return LayoutType2.fromValue(i);
    }
}
