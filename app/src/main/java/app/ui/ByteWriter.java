package app.ui;

public final class ByteWriter {

    public byte[] buf = new byte[512];
    public int pos;

    // Pads with zero bytes up to the next multiple of align.
    public final void align(int align) {
        // Rounds up, e.g. pos 5, align 4 gives 8; align must be positive.
        int target = (pos + align - 1) / align * align;
        ensureCapacity(target - pos);
        while (pos < target) {
            buf[pos++] = 0;
        }
    }

    public final void ensureCapacity(int extra) {
        if (buf.length - pos < extra) {
            // At least doubles; bytes from pos onward are not copied.
            byte[] next = new byte[buf.length + Math.max(buf.length, extra)];
            System.arraycopy(buf, 0, next, 0, pos);
            buf = next;
        }
    }

    // Writes a zero placeholder int and returns its offset, to be filled later with writeIntAt.
    public final int reserveInt() {
        align(4);
        int offset = pos;
        writeInt(0);
        return offset;
    }

    public final void writeBytes(byte[] value, int length) {
        ensureCapacity(length);
        System.arraycopy(value, 0, buf, pos, length);
        pos += length;
    }

    public final void writeByte(int value) {
        ensureCapacity(1);
        buf[pos++] = (byte) (value & 0xff);
    }

    // Little-endian, 4-byte aligned.
    public final void writeInt(int value) {
        align(4);
        ensureCapacity(4);
        buf[pos++] = (byte) (value & 0xff);
        buf[pos++] = (byte) (value >>> 8 & 0xff);
        buf[pos++] = (byte) (value >>> 16 & 0xff);
        buf[pos++] = (byte) (value >>> 24 & 0xff);
    }

    public final void writeIntAt(int offset, int value) {
        int current = pos;
        pos = offset;
        // Offset should come from reserveInt; if unaligned, writeInt's align rounds it up and
        // zero-fills the bytes it skips.
        writeInt(value);
        pos = current;
    }

    // Unsigned LEB128, 7 bits per byte, high bit set on all but the last byte.
    public final void writeVarint(long value) {
        // A 64-bit value needs at most 10 groups of 7 bits; the unsigned shift ends negatives too.
        // 300 writes 0xAC 0x02.
        ensureCapacity(10);
        long v = value;
        do {
            byte b = (byte) (v & 0x7f);
            v >>>= 7;
            if (v != 0L) {
                b |= (byte) 0x80;
            }
            buf[pos++] = b;
        } while (v != 0L);
    }
}
