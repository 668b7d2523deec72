/*
 * Writes entry i, out of count() entries, to a FrameOutput on request.
 */
package app.ui;

import java.io.IOException;

public interface FrameWriter {
    int count();

    void write(int i, FrameOutput output) throws IOException;
}
