/*
 * Wire enum adapter for CompensateImType; the integer read from the stream is resolved by
 * CompensateImType.fromValue.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;

public final class CompensateImTypeAdapter extends EnumAdapter<CompensateImType> {
    public CompensateImTypeAdapter() {
        super(CompensateImType.class);
    }

    @Override // com.squareup.wire.EnumAdapter
    public final CompensateImType fromValue(int i) {
        return CompensateImType.fromValue(i);
    }
}
