/*
 * Mutable holder pairing a ByteBuffer with separate read and write positions.
 */
package app.ui;

import java.nio.ByteBuffer;

public final class ByteBufferState {
    public ByteBuffer buffer;
    public int readPos;
    public int writePos;
}
