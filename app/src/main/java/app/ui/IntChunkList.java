/*
 * A ChunkList over int arrays; each chunk's length is its array length.
 */
package app.ui;

public final class IntChunkList extends ChunkList<int[]> {
    public final int[] values = new int[3];

    @Override
    public int getLength(int[] value) {
        return value.length;
    }
}
