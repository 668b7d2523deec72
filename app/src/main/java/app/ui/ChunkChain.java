/*
 * A chain that starts as one node at offset 0, which is both head and tail.
 */
package app.ui;

public final class ChunkChain {
    public volatile ByteChunkNode head;
    public volatile ByteChunkNode tail;

    public ChunkChain(byte[] data) {
        this.head = new ByteChunkNode(data, 0);
        this.tail = this.head;
    }
}
