/*
 * Index mapper that adds a fixed offset to each index; with offset 2, index 3 maps to 5.
 */
package app.ui;

public final class OffsetIndexMapper2 implements IndexMapper2 {
    public final int offset;
    public OffsetIndexMapper2(int offset) { this.offset = offset; }
    @Override public int mapIndex(int i) { return offset + i; }
}
