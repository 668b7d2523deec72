/*
 * Writes ints into a direct ByteBuffer of the given capacity as four bytes, least significant
 * first.
 */
package app.ui;

import com.ss.android.ttve.nativePort.p;

import java.nio.ByteBuffer;

public final class ByteBufferWriter extends p {
    public final ByteBuffer buffer;

    public ByteBufferWriter(int capacity) {
        super(new byte[1]);
        this.buffer = ByteBuffer.allocateDirect(capacity);
    }

    public final void putIntLE(int value) {
        byte[] bytes = new byte[4];
        int i = 0;
        do {
            // Byte i takes bits 8i to 8i+7, so 0x01020304 is written as 04 03 02 01.
            bytes[i] = (byte) (value >> (i * 8) & 0xFF);
            i++;
        } while (i < 4);
        buffer.put(bytes);
    }
}
