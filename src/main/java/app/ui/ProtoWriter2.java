/*
 * Writes base-128 varints and field tags, in the protobuf wire format, to a ProtoOutput one byte
 * at a time, and computes their encoded sizes.
 */
package app.ui;

public final class ProtoWriter2 {
    public final ProtoOutput output;

    public ProtoWriter2(ProtoOutput output) {
        this.output = output;
    }

    /**
     * Wire type bits sit below the field number and never change the length, so they are left out.
     */
    public static int tagSize(int fieldNumber) {
        return varint32Size(fieldNumber << 3);
    }

    /**
     * Each mask tests for any bit above the low 7, 14, 21 or 28; a negative int has its sign bit
     * set, so it takes 5.
     */
    public static int varint32Size(int i) {
        if ((i & -128) == 0) {
            return 1;
        }
        if ((i & -16384) == 0) {
            return 2;
        }
        if ((-2097152 & i) == 0) {
            return 3;
        }
        if ((i & -268435456) == 0) {
            return 4;
        }
        return 5;
    }

    public final void writeInt32(int i) {
        if (i >= 0) {
            writeVarint32(i);
        } else {
            // Negative values are written sign-extended to 64 bits, which takes ten bytes.
            writeVarint64(i);
        }
    }

    /**
     * wireType must fit in the three low bits or it spills into the field number.
     */
    public final void writeTag(int fieldNumber, int wireType) {
        writeVarint32((fieldNumber << 3) | wireType);
    }

    /**
     * Low 7 bits go first, with the high bit marking that more bytes follow; 300 becomes 0xAC then
     * 0x02. The unsigned shift lets negative input end.
     */
    public final void writeVarint32(int i) {
        while (true) {
            if ((i & -128) == 0) {
                break;
            }
            this.output.writeByte((i & 127) | 128);
            i >>>= 7;
        }
        this.output.writeByte(i);
    }

    public final void writeVarint64(long j) {
        while (true) {
            if ((-128 & j) == 0) {
                break;
            }
            this.output.writeByte((int) (((long) 128) | (j & ((long) 127))));
            j >>>= 7;
        }
        this.output.writeByte((int) j);
    }
}
