/*
 * Exposes a ByteBuffer as a DataChunk whose length is its remaining bytes. slice and writeTo work
 * on duplicates, so the wrapped buffer's position and limit stay put while the content is shared.
 */
package app.ui;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * 字节数据分片，封装一段待写入通道的字节数据。
 */
public final class ByteBufferDataChunk implements DataChunk {
    public final ByteBuffer buffer;

    public ByteBufferDataChunk(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public final int getLength() {
        return this.buffer.remaining();
    }

    @Override
    public final DataChunk slice(int maxLength) {
        ByteBuffer duplicate = this.buffer.duplicate();
        // Caps the slice at what remains, so maxLength 100 on 40 remaining bytes yields a 40-byte
        // chunk.
        int limit = Math.min(maxLength, duplicate.remaining());
        ((Buffer) duplicate).limit(duplicate.position() + limit);
        return new ByteBufferDataChunk(duplicate.slice());
    }

    @Override
    public final void writeTo(WritableSink writableSink, int offset, int length) throws IOException {
        ByteBuffer duplicate = this.buffer.duplicate();
        ((Buffer) duplicate).position(offset);
        ((Buffer) duplicate).limit(duplicate.position() + length);
        // A channel write may accept only part of the range, so the loop repeats until the range
        // is drained.
        while (duplicate.hasRemaining()) {
            writableSink.getChannel().write(duplicate);
        }
    }
}
