/*
 * Closeable byte source that can jump to a position before reading.
 */
package app.ui;

import java.io.Closeable;
import java.io.IOException;

public interface SeekableByteSource extends Closeable {
    void seek(int position) throws IOException;

    int read(byte[] buffer, int offset, int length) throws IOException;
}
