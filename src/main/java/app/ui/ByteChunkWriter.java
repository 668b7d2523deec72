package app.ui;

public final class ByteChunkWriter implements ByteSink {
    /**
     * Declared as ByteWriteTarget, but every use casts it to ByteSinkDelegate, which the
     * constructor requires.
     */
    public final ByteWriteTarget target;

    public ByteChunkWriter(ByteSinkDelegate byteSinkDelegate) {
        this.target = byteSinkDelegate;
    }

    /**
     * Writes the length, then the chunk, then finish, in that order. Both length and chunk use
     * bytesRead.
     */
    @Override // app.ui.ByteSink
    public final void write(byte[] chunk, int bytesRead) {
        ((ByteSinkDelegate) this.target).writeLength(bytesRead);
        ((ByteSinkDelegate) this.target).writeChunk(chunk, bytesRead);
        ((ByteSinkDelegate) this.target).finish();
    }

    @Override // app.ui.ByteSink
    public final void reject(String reason) {
        ((ByteSinkDelegate) this.target).reject(reason);
    }
}
