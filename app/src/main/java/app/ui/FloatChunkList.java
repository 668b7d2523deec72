/*
 * A ChunkList over float arrays; each chunk's length is its array length.
 */
package app.ui;

public final class FloatChunkList extends ChunkList<float[]> {

    public final float[] values = new float[3];

    @Override
    public int getLength(float[] value) {
        return value.length;
    }
}
