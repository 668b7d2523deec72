/*
 * Doubly linked node that keeps a chunk of bytes at an offset through a soft reference, so the
 * collector may clear the bytes.
 */
package app.ui;

import java.lang.ref.SoftReference;

public final class ByteChunkNode {
    public ByteChunkNode next;
    public ByteChunkNode prev;
    public final int offset;
    public final SoftReference<byte[]> bytes;

    public ByteChunkNode(byte[] data, int offset) {
        this.offset = offset;
        this.bytes = new SoftReference<>(data);
    }
}
