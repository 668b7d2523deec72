package app.ui;

import java.nio.charset.StandardCharsets;

/**
 * Reads a protobuf message from bytes for the generated _X_ProtoDecoder classes: each nested
 * message is entered with pushLimit (beginMessage, mark) and left with popLimit (endMessage,
 * reset); nextTag (readTag, nextFieldNumber) gives the next field number, or -1 at the end of the
 * message.
 */
public final class ProtoReader3 {
    private static final int VARINT = 0;
    private static final int FIXED64 = 1;
    private static final int LENGTH_DELIMITED = 2;
    private static final int START_GROUP = 3;
    private static final int END_GROUP = 4;
    private static final int FIXED32 = 5;

    private byte[] data = new byte[0];
    private int pos;
    private long limit = Long.MAX_VALUE;
    private int wireType = -1;

    public ProtoReader3() {
    }

    public ProtoReader3(byte[] data) {
        this.data = data;
    }

    /** Enters the length-delimited message at the current position; returns the limit to restore. */
    public long pushLimit() {
        int length = readVarint32();
        if (length < 0) {
            throw new IllegalStateException("Negative length: " + length);
        }
        long oldLimit = limit;
        long newLimit = pos + (long) length;
        if (newLimit > Math.min(oldLimit, data.length)) {
            throw new IllegalStateException("Truncated message");
        }
        limit = newLimit;
        wireType = -1;
        return oldLimit;
    }

    public long beginMessage() {
        return pushLimit();
    }

    public long mark() {
        return pushLimit();
    }

    /** Leaves the message entered by the pushLimit that returned oldLimit, past any unread field. */
    public void popLimit(long oldLimit) {
        if (limit != Long.MAX_VALUE) {
            pos = (int) limit;
        }
        limit = oldLimit;
        wireType = -1;
    }

    public void endMessage(long oldLimit) {
        popLimit(oldLimit);
    }

    public void reset(long oldLimit) {
        popLimit(oldLimit);
    }

    /** The next field's number, or -1 at the end of the current message. */
    public int nextTag() {
        while (pos < Math.min(limit, data.length)) {
            int key = readVarint32();
            if (key == 0) {
                throw new IllegalStateException("Unexpected tag 0");
            }
            wireType = key & 7;
            int field = key >>> 3;
            if (wireType == START_GROUP || wireType == END_GROUP) {
                skipGroup(field);
                continue;
            }
            return field;
        }
        return -1;
    }

    public int readTag() {
        return nextTag();
    }

    public int nextFieldNumber() {
        return nextTag();
    }

    /** Skips the value of the field whose tag was read last. */
    public void skip() {
        switch (wireType) {
            case VARINT:
                readVarint64();
                break;
            case FIXED64:
                readFixed64();
                break;
            case LENGTH_DELIMITED:
                int length = readVarint32();
                require(length);
                pos += length;
                break;
            case FIXED32:
                readFixed32();
                break;
            default:
                throw new IllegalStateException("Unexpected wire type: " + wireType);
        }
        wireType = -1;
    }

    private void skipGroup(int field) {
        while (pos < Math.min(limit, data.length)) {
            int key = readVarint32();
            int type = key & 7;
            if (type == END_GROUP) {
                if ((key >>> 3) != field) {
                    throw new IllegalStateException("Unexpected end group");
                }
                return;
            }
            if (type == START_GROUP) {
                skipGroup(key >>> 3);
            } else {
                wireType = type;
                skip();
            }
        }
        throw new IllegalStateException("Truncated message");
    }

    public int readVarint32() {
        return (int) readVarint64();
    }

    public long readVarint64() {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            require(1);
            byte b = data[pos++];
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new IllegalStateException("Malformed varint");
    }

    public int readInt32() {
        return readVarint32();
    }

    public long readInt64() {
        return readVarint64();
    }

    public long readUInt64() {
        return readVarint64();
    }

    public long readLong() {
        return readVarint64();
    }

    public boolean readBool() {
        return readVarint64() != 0;
    }

    public int readFixed32() {
        require(4);
        int value = (data[pos] & 0xFF) | (data[pos + 1] & 0xFF) << 8 | (data[pos + 2] & 0xFF) << 16
                | (data[pos + 3] & 0xFF) << 24;
        pos += 4;
        return value;
    }

    public long readFixed64() {
        long low = readFixed32() & 0xFFFFFFFFL;
        long high = readFixed32() & 0xFFFFFFFFL;
        return low | high << 32;
    }

    public byte[] readBytes() {
        int length = readVarint32();
        require(length);
        byte[] bytes = new byte[length];
        System.arraycopy(data, pos, bytes, 0, length);
        pos += length;
        return bytes;
    }

    public String readString() {
        return new String(readBytes(), StandardCharsets.UTF_8);
    }

    private void require(int count) {
        if (count < 0 || pos + (long) count > Math.min(limit, data.length)) {
            throw new IllegalStateException("Truncated message");
        }
    }
}
