/*
 * Closeable stream that reads into a buffer and can seek to a position.
 */
package app.ui;

import java.io.Closeable;
import java.io.IOException;

public interface SeekableStream extends Closeable {
    int read(byte[] buffer, int offset, int length) throws IOException;

    void seek(int position) throws IOException;
}
