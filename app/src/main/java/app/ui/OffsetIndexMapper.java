/*
 * Shifts each index by a fixed offset; with offset 2, index 3 maps to 5.
 */
package app.ui;

public final class OffsetIndexMapper implements IndexMapper {
    public final int offset;

    public OffsetIndexMapper(int i) {
        this.offset = i;
    }

    @Override
    public final int mapIndex(int i) {
        return this.offset + i;
    }
}
