/*
 * Wire adapter for ArchType; fromValue hands each decoded integer to ArchType.fromValue to get the
 * constant.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;

public final class ArchTypeAdapter extends EnumAdapter<ArchType> {
    public ArchTypeAdapter() {
        super(ArchType.class);
    }

    @Override // com.squareup.wire.EnumAdapter
    public final ArchType fromValue(int i) {
        return ArchType.fromValue(i);
    }
}
