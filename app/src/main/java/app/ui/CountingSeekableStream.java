/*
 * Adapts a plain InputStream to SeekableStream by counting the bytes it consumes, so seeks can be
 * served by skipping forward.
 */
package app.ui;

import java.io.IOException;
import java.io.InputStream;

public final class CountingSeekableStream implements SeekableStream {
    public int position;
    public final InputStream stream;

    public CountingSeekableStream(InputStream inputStream) {
        this.stream = inputStream;
    }

    @Override // app.ui.SeekableStream
    public final void seek(int target) throws IOException {
        // Seeks only go forward. At position 10, seek(25) skips 15 and seek(5) throws. Position
        // grows by what skip actually returned, which can be fewer bytes than asked.
        int abs = target - this.position;
        if (abs < 0) {
            throw new IOException("seek failed since position less than pointer");
        } else {
            this.position += (int) this.stream.skip((long) abs);
        }
    }

    @Override // java.io.Closeable
    public final void close() throws IOException {
        this.stream.close();
    }

    @Override // app.ui.SeekableStream
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        int read = this.stream.read(buffer, offset, length);
        // End of stream (-1) leaves the position unchanged.
        if (read != -1) {
            this.position = read + this.position;
        }
        return read;
    }
}
