/*
 * Pairs an audio byte buffer with the count of valid leading bytes.
 */
package app.ui;

public final class AudioChunk {
    public final byte[] data;
    public final int length;

    public AudioChunk(byte[] data, int length) {
        this.data = data;
        this.length = length;
    }
}
