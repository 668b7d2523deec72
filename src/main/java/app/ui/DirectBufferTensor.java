/*
 * Describes one tensor held in native memory by its data type code, element count, native address
 * and byte size, and decodes half-precision data into a Java float array. toFloats gets a direct
 * ByteBuffer over that memory from DirectBufferJNI and reads it as little-endian 16-bit values. It
 * then rebuilds each value as a 32-bit float bit pattern. The class never releases the native
 * memory itself.
 */
package app.ui;

import com.bytedance.pitaya.modules.DirectBufferJNI;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

public final class DirectBufferTensor {

    public static final int NO_DATA_TYPE;

    public final int dataType;

    public final int elementCount;

    public final long address;

    public final long size;

    public DirectBufferTensor(int dataType, int elementCount, long address, long size) {
        this.dataType = dataType;
        this.elementCount = elementCount;
        this.address = address;
        this.size = size;
    }

    /**
     * Returns null unless dataType is 20 and the address is non-zero. If no native buffer comes
     * back, the returned array keeps its default zeros, one per element.
     */
    public final float[] toFloats() {
        int dataType = this.dataType;
        ShortBuffer shortBuffer = null;
        // 20: half-precision floats
        if (dataType == 20) {
            long address = this.address;
            if (address != 0L) {
                float[] output = new float[this.elementCount];
                ByteBuffer directBuffer = DirectBufferJNI.INSTANCE.nativeGetDirectBuffer(address, (int) this.size);
                if (directBuffer != null) {
                    ByteBuffer order = directBuffer.order(ByteOrder.LITTLE_ENDIAN);
                    if (order != null) {
                        shortBuffer = order.asShortBuffer();
                    }
                }
                int elementCount = this.elementCount;
                for (int k = 0; k < elementCount; k++) {
                    if (shortBuffer != null) {
                        // decode an IEEE 754 half (j: sign, n: exponent, n2: mantissa)
                        short short_val = shortBuffer.get(k);
                        // The masks pick bit 15, bits 10–14 and bits 0–9. The short is
                        // sign-extended when promoted to int, but each mask drops those extra high
                        // bits.
                        int j = (32768 & short_val) >> 15;
                        int n = (31744 & short_val) >> 10;
                        int n2 = 1023 & short_val;
                        float f;
                        if (n != 0) {
                            if (n == 31) {
                                f = n2 == 0 ? (j != 0 ? Float.NEGATIVE_INFINITY : Float.POSITIVE_INFINITY) : Float.NaN;
                            } else {
                                // Rebiasing the exponent from 15 to 127 adds 112, and the 10-bit
                                // mantissa moves up 13 places. For 0x3C00 the exponent 15 becomes
                                // 127 and the result is 1.0.
                                f = Float.intBitsToFloat(n2 << 13 | (j << 31 | n + 112 << 23));
                            }
                        } else if (n2 == 0) {
                            f = 0.0f;
                        } else {
                            // normalize a subnormal value
                            while ((n2 & 1024) == 0) {
                                n2 <<= 1;
                                n--;
                            }
                            n++;
                            n2 &= 1023;
                            f = Float.intBitsToFloat(n2 << 13 | (j << 31 | n + 112 << 23));
                        }
                        output[k] = f;
                    }
                }

                return output;
            }
        }
        return null;
    }

    static {
        NO_DATA_TYPE = 0;
        // Makes Buffer's address and limit fields reflectively accessible. Any failure is passed
        // to ViewUtils5.logException and class loading continues.
        try {
            Buffer.class.getDeclaredField("address").setAccessible(true);
            Buffer.class.getDeclaredField("limit").setAccessible(true);
        } catch (Exception e2) {
            ViewUtils5.logException(e2);
        }
    }
}
