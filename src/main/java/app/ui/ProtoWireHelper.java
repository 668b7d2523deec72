/*
 * Computes encoded sizes and writes single fields in the protobuf wire format, leaving tag and
 * varint encoding to ProtoWriter. The size methods mirror the writers: a null boxed value or an
 * empty string gives size 0 and writes nothing, so both sides skip the same absent fields. The
 * wire types used are 0 (varint), 2 (length-delimited) and 5 (32-bit fixed).
 */
package app.ui;

public final class ProtoWireHelper {

    public static int boolFieldSize(final int fieldNumber, final Boolean boolValue) {
        if (boolValue == null) {
            return 0;
        }
        // A bool is a single varint byte, 0 or 1, after the tag.
        return ProtoWriter.tagSize(fieldNumber) + 1;
    }

    public static int intFieldSize(final int fieldNumber, final int intValue) {
        // Negative int32 values are sign-extended to 64 bits on the wire, so they take 10 bytes;
        // for example, -1 costs the tag size plus 10.
        final int valueSize = intValue >= 0
                ? ProtoWriter.varint32Size(intValue)
                : 10;
        return ProtoWriter.tagSize(fieldNumber) + valueSize;
    }

    public static int integerFieldSize(final int fieldNumber, final Integer intValue) {
        if (intValue == null) {
            return 0;
        }
        final int valueSize = intValue >= 0
                ? ProtoWriter.varint32Size(intValue)
                : 10;
        return ProtoWriter.tagSize(fieldNumber) + valueSize;
    }

    public static int longFieldSize(final int fieldNumber, final long longValue) {
        return ProtoWriter.tagSize(fieldNumber) + varintSize(longValue);
    }

    public static int longObjFieldSize(final int fieldNumber, final Long longValue) {
        if (longValue == null) {
            return 0;
        }
        return ProtoWriter.tagSize(fieldNumber) + varintSize(longValue);
    }

    public static int stringFieldSize(final int fieldNumber, final String value) {
        // Empty strings are skipped like null, matching writeStringField, so a zero-length string
        // field is never emitted.
        if (value == null || value.length() == 0) {
            return 0;
        }
        final int utfLen = utf8Length(value);
        // The size is the tag, then the UTF-8 byte length as a varint, then the bytes themselves.
        // For example, "héllo" is 6 bytes, giving the tag size plus 1 plus 6.
        return ProtoWriter.tagSize(fieldNumber) + ProtoWriter.varint32Size(utfLen) + utfLen;
    }

    public static void writeLongField(final ProtoWriter writer, final int fieldNumber, final Long longValue) {
        if (longValue == null) {
            return;
        }
        writer.writeTag(fieldNumber, 0);
        writer.writeVarint64(longValue);
    }

    public static void writeIntegerField(final ProtoWriter writer, final int fieldNumber, final Integer intValue) {
        if (intValue == null) {
            return;
        }
        writer.writeTag(fieldNumber, 0);
        writer.writeInt32(intValue);
    }

    public static void writeFloatField(final ProtoWriter writer, final int fieldNumber, final float floatValue) {
        writer.writeTag(fieldNumber, 5);
        final int bits = Float.floatToIntBits(floatValue);
        // The float goes as its raw IEEE-754 bit pattern under wire type 5; unlike the boxed
        // writers, there is no skip for any value.
        writer.output.writeFixed32(bits);
    }

    public static void writeBoolField(final ProtoWriter writer, final int fieldNumber, final Boolean boolValue) {
        if (boolValue == null) {
            return;
        }
        writer.writeTag(fieldNumber, 0);
        writer.writeVarint32(boolValue ? 1 : 0);
    }

    public static void writeStringField(final ProtoWriter writer, final int fieldNumber, final String value) {
        if (value == null || value.length() == 0) {
            return;
        }
        writer.writeTag(fieldNumber, 2);
        final int encodedLen = utf8Length(value);
        // The length prefix counts UTF-8 bytes, not chars, so it comes from utf8Length before the
        // bytes are written.
        writer.writeVarint32(encodedLen);
        writer.output.writeUtf8(value);
    }

    public static int tagSize(final int fieldNumber) {
        // Returns ProtoWriter's tag size plus one byte, the same total boolFieldSize gives for a
        // non-null bool.
        return ProtoWriter.tagSize(fieldNumber) + 1;
    }

    public static int varintSize(final long value) {
        // Each varint byte carries 7 bits, so the n-th check asks whether any bit above the low 7n
        // bits is set. For example, 300 has bits above 0x7f but none above 0x3fff, which gives 2.
        if ((value & ~0x7fL) == 0) return 1;
        if ((value & ~0x3fffL) == 0) return 2;
        if ((value & ~0x1fffffL) == 0) return 3;
        if ((value & ~0xfffffffL) == 0) return 4;
        if ((value & ~0x7ffffffffL) == 0) return 5;
        if ((value & ~0x3ffffffffffL) == 0) return 6;
        if ((value & ~0x1ffffffffffffL) == 0) return 7;
        if ((value & ~0xffffffffffffffL) == 0) return 8;
        // Nine bytes cover 63 bits, so any non-negative long fits; only the sign bit forces a
        // tenth byte.
        if ((value & 0x8000000000000000L) == 0) return 9;
        return 10;
    }

    public static int utf8Length(final String value) {
        if (value == null || value.length() == 0) {
            return 0;
        }
        // The count is a long so the running sum cannot overflow inside the loop; it is cast back
        // to int on return.
        long result = 0;
        int i = 0;
        while (i < value.length()) {
            final char ch = value.charAt(i);
            // ASCII takes 1 byte, chars up to U+07FF take 2, and other non-surrogate chars take 3.
            if (ch < 128) {
                result++;
            } else if (ch < 2048) {
                result += 2;
            } else if (ch >= 55296 && ch <= 57343) {
                int nextIndex = i + 1;
                // Reading past the end yields 0, which fails the low-surrogate test.
                int nextCh = nextIndex < value.length() ? value.charAt(nextIndex) : 0;
                if (ch <= 56319 && nextCh >= 56320 && nextCh <= 57343) {
                    result += 4;
                    i++;
                } else {
                    result += 1;
                }
            } else {
                result += 3;
            }
            i++;
        }
        return (int) result;
    }
}
