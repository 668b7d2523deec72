/*
 * Callback that takes an id and a ByteBuffer and returns a LinkMicTaskResult.
 */
package app.ui;

import java.nio.ByteBuffer;

public interface FrameCallback7 {
    LinkMicTaskResult onFrame(long id, ByteBuffer byteBuffer);
}
