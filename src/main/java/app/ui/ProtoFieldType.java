/*
 * Field spec for scalar protobuf fields, chosen by an integer field type from 0 to 8. Both
 * getDefaultValue and readValue switch on the same codes. Code 0 is a boolean, 1 reads a string
 * and 6 reads bytes returned as a string, 2 and 3 are fixed-width double and float, and 4, 5, 7
 * and 8 are varint ints and longs.
 */
package app.ui;

import java.util.Map;

public final class ProtoFieldType extends FieldSpec {
    @Override
    public final Object getDefaultValue() {
        int type = this.fieldType;
        switch (type) {
            case 0:
                return false;
            case 1:
            case 6:
                return "";
            case 2:
            case 3:
            case 4:
            case 5:
            case 7:
            case 8:
                // All numeric defaults are the Integer 0, even for the double, float and long
                // codes.
                return 0;
            default:
                // Codes outside 0 to 8 get -1 as their default, but readValue throws
                // IllegalStateException for them.
                return -1;
        }
    }

    public ProtoFieldType(String fieldName, int tag, int fieldType, boolean isRepeated) {
        // The parent takes these values in a different order: tag, name, repeated flag, then type.
        super(tag, fieldName, isRepeated, fieldType);
    }

    @Override
    public final Object readValue(ProtoReader3 reader, Map context) {
        int type = this.fieldType;
        switch (type) {
            case 0:
                return Boolean.valueOf(ProtoReaderUtils.readBool(reader));
            case 1:
                return reader.readString();
            case 2:
                // Reads 8 raw bytes as a long and reinterprets those bits as a double, without
                // converting the number.
                return Double.valueOf(Double.longBitsToDouble(reader.readFixed64()));
            case 3:
                // Code 3 does the same with 4 raw bytes and a float.
                return Float.valueOf(Float.intBitsToFloat(reader.readFixed32()));
            case 4:
                return Integer.valueOf(reader.readVarint32());
            case 5:
                return Long.valueOf(reader.readVarint64());
            case 6:
                return ProtoReaderUtils.readBytesAsString(reader);
            case 7:
                return Integer.valueOf(reader.readVarint32());
            case 8:
                return Long.valueOf(reader.readVarint64());
            default:
                String message = "";
                throw new IllegalStateException(message.toString());
        }
    }
}
