/*
 * Post body backed by a byte array, which getBytes returns as held, without copying.
 */
package app.ui;

public final class ByteArrayBody implements PostBodyKey {
    @Override
    public final byte[] getBytes() {
        return this.bytes;
    }

    public final byte[] bytes;

    public ByteArrayBody(byte[] bytes) {
        this.bytes = bytes;
    }
}
