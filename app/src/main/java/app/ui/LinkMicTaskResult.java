/*
 * Immutable wrapper around a ByteBuffer, which this package's handlers set to null.
 */
package app.ui;

import java.nio.ByteBuffer;

public final class LinkMicTaskResult {

    public static final int NONE = 0;

    public final ByteBuffer buffer;

    public LinkMicTaskResult(ByteBuffer buffer) {
        this.buffer = buffer;
    }
}
