/*
 * Per-frame callback taking a buffer, three ints and a long.
 */
package app.ui;

import java.nio.Buffer;

public interface FrameListener3 {
    void onFrame(Buffer buffer, int i, int i2, int i3, long j);
}
