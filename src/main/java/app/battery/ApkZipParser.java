/*
 * Reads the APK signing block from a ZIP/APK file and splits it into its ID/value entries.
 * findCentralDirectory scans backward from the file end for the end-of-central-directory record,
 * follows its stored central-directory offset, and checks the block footer just before that
 * offset. It returns the whole block with its file offset, or null when the footer checks fail.
 * parseIdValuePairs then takes such a little-endian block and maps each entry ID to a view of its
 * value bytes. Pair2 is the value type that carries the block and its offset together.
 */
package app.battery;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ApkZipParser {

    public static class ZipFormatException extends Exception {
        public ZipFormatException(String str) {
            super(str);
        }
    }

    // Splits a signing block into its length-prefixed ID/value entries.
    public static Map<Integer, ByteBuffer> parseIdValuePairs(ByteBuffer byteBuffer) throws ZipFormatException {
        // Little-endian order is required because every length and ID below is read with
        // getLong/getInt on this buffer and on slices that copy its order.
        if (byteBuffer.order() != ByteOrder.LITTLE_ENDIAN) {
            throw new IllegalArgumentException((String) PageManager.a(16777217, 0, 0L, "", new byte[0]));
        }
        // The block is an 8-byte size, then the pairs, then a 24-byte footer, so end is where the
        // pairs stop; e.g. a 100-byte block gives pairs from offset 8 to 76, 68 bytes.
        int end = byteBuffer.capacity() - 24;
        // A block under 32 bytes cannot hold both size fields and the footer and is rejected here.
        if (end < 8) {
            throw new IllegalArgumentException((String) PageManager.a(16777217, 0, 0L, "", new byte[0]));
        }
        if (end > byteBuffer.capacity()) {
            throw new IllegalArgumentException((String) PageManager.a(16777217, 0, 0L, "", new byte[0]));
        }
        // The caller's limit and position are saved and restored in finally, with limit set before
        // position, because position() rejects a value above the current limit.
        int limit = byteBuffer.limit();
        int position = byteBuffer.position();
        ByteBuffer pairs;
        try {
            ((Buffer) byteBuffer).position(0);
            ((Buffer) byteBuffer).limit(end);
            ((Buffer) byteBuffer).position(8);
            // slice shares content with byteBuffer, so each value returned later is a view into
            // the caller's block, not a copy.
            pairs = byteBuffer.slice();
            pairs.order(byteBuffer.order());
        } finally {
            ((Buffer) byteBuffer).position(0);
            ((Buffer) byteBuffer).limit(limit);
            ((Buffer) byteBuffer).position(position);
        }
        // LinkedHashMap keeps entries in block order; a repeated ID replaces the earlier value but
        // keeps the earlier slot.
        HashMap<Integer, ByteBuffer> map = new LinkedHashMap<>();
        while (pairs.hasRemaining()) {
            if (pairs.remaining() < 8) {
                throw new ZipFormatException((String) PageManager.a(16777217, 0, 0L, "", new byte[0]));
            }
            // Each entry has an 8-byte length that covers a 4-byte ID plus the value; e.g. length
            // 12 means an 8-byte value, and nextPosition lands 12 bytes after the length field.
            long entryLength = pairs.getLong();
            if (entryLength < 4L || entryLength > 2147483647L) {
                throw new ZipFormatException((String) PageManager.a(16777217, 0, 0L, "", new byte[0]));
            }
            int length = (int) entryLength;
            int nextPosition = pairs.position() + length;
            if (length > pairs.remaining()) {
                throw new ZipFormatException((String) PageManager.a(16777217, 0, 0L, "", new byte[0]));
            }
            Integer id = pairs.getInt();
            int valueSize = length - 4;
            if (valueSize < 0) {
                throw new IllegalArgumentException((String) PageManager.a(16777217, 0, 0L, "", new byte[0]));
            }
            int pairsLimit = pairs.limit();
            int pairsPosition = pairs.position();
            int valueEnd = valueSize + pairsPosition;
            if (valueEnd < pairsPosition || valueEnd > pairsLimit) {
                throw new BufferUnderflowException();
            }
            ((Buffer) pairs).limit(valueEnd);
            ByteBuffer value;
            try {
                value = pairs.slice();
                value.order(pairs.order());
                ((Buffer) pairs).position(valueEnd);
            } finally {
                ((Buffer) pairs).limit(pairsLimit);
            }
            map.put(id, value);
            ((Buffer) pairs).position(nextPosition);
        }
        return map;
    }

    // Locates the "APK Sig Block 42" block in front of the central directory and returns it with its offset.
    public static Pair2<ByteBuffer, Long> findCentralDirectory(FileChannel fileChannel) throws IOException, ZipFormatException {
        // 22 bytes is the smallest end record (one with an empty comment), so a smaller file
        // cannot hold one.
        long size = fileChannel.size();
        if (size < 22) {
            throw new IOException((String) PageManager.a(16777217, 0, 0L, "", new byte[0]));
        }
        // j is the assumed trailing comment length, capped at 65535 and at the room in the file;
        // e.g. a 1000-byte file with no comment is checked at offset 978 when j is 0.
        long min = Math.min(size - 22, 65535L);
        long j = 0;
        while (j <= min) {
            long j2 = (size - 22) - j;
            fileChannel.position(j2);
            ByteBuffer allocate = ByteBuffer.allocate(4);
            fileChannel.read(allocate);
            allocate.order(ByteOrder.LITTLE_ENDIAN);
            // A candidate is accepted only when its 4-byte marker matches and the 2-byte comment
            // length at offset 20 equals j, confirming that the record ends exactly at the file
            // end.
            if (allocate.getInt(0) == 101010256) {
                ByteBuffer allocate2 = ByteBuffer.allocate(2);
                fileChannel.position(20 + j2);
                fileChannel.read(allocate2);
                allocate2.order(ByteOrder.LITTLE_ENDIAN);
                short s = allocate2.getShort(0);
                if (s == j) {
                    ByteBuffer allocate3 = ByteBuffer.allocate(4);
                    allocate3.order(ByteOrder.LITTLE_ENDIAN);
                    // size - s - 6 equals (size - 22 - j) + 16 when s equals j, which is the
                    // 4-byte central-directory offset inside the record.
                    fileChannel.position((fileChannel.size() - s) - 6);
                    fileChannel.read(allocate3);
                    long j3 = allocate3.getInt(0);
                    // The offset must leave room for at least a 32-byte block before it.
                    if (j3 < 32) {
                        throw new ZipFormatException((String) PageManager.a(16777217, 0, 0L, "", new byte[0]));
                    }
                    // The 24-byte footer ends right at the central directory: an 8-byte block
                    // size, then the two 8-byte magic halves.
                    fileChannel.position(j3 - 24);
                    ByteBuffer allocate4 = ByteBuffer.allocate(24);
                    fileChannel.read(allocate4);
                    allocate4.order(ByteOrder.LITTLE_ENDIAN);
                    if (allocate4.getLong(8) == 2334950737559900225L && allocate4.getLong(16) == 3617552046287187010L) {
                        long j4 = allocate4.getLong(0);
                        // The stored size excludes the leading 8-byte size field; e.g. a size of
                        // 92 means a 100-byte block starting 100 bytes before the central
                        // directory. The upper bound keeps size + 8 within an int.
                        if (j4 >= allocate4.capacity() && j4 <= 2147483639) {
                            int i = (int) (8 + j4);
                            long j5 = j3 - i;
                            if (j5 >= 0) {
                                fileChannel.position(j5);
                                ByteBuffer allocate5 = ByteBuffer.allocate(i);
                                fileChannel.read(allocate5);
                                allocate5.order(ByteOrder.LITTLE_ENDIAN);
                                // The leading size must equal the footer size. Any failed check
                                // after an end record is found returns null instead of continuing
                                // the scan.
                                if (allocate5.getLong(0) == j4) {
                                    return new Pair2<>(allocate5, Long.valueOf(j5));
                                }
                            }
                        }
                    }
                    return null;
                }
            }
            j++;
        }
        // Reached only when no end record matched within the scanned range.
        throw new IOException((String) PageManager.a(16777217, 0, 0L, "", new byte[0]));
    }

    /**
     * Returns true only when Class.forName succeeds for element 0 of the one-element array; any
     * Throwable, including class-loading errors, yields false.
     */
    public static boolean isAvailable() {
        boolean z = false;
        try {
            Class.forName(new String[]{(String) PageManager.a(16777217, 0, 0L, "", new byte[0])}[0]);
            z = true;
        } catch (Throwable unused) {
        }
        return z & true;
    }

    /**
     * Immutable pair with null-aware equals and hashCode; its fields are final, but the objects
     * they refer to can still change.
     */
    public static final class Pair2<A, B> {
        public final A e1;
        public final B e2;

        public Pair2(A a, B b) {
            this.e1 = a;
            this.e2 = b;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            Class<?> cls = obj.getClass();
            Class<?> cls2 = getClass();
            // Only objects of exactly the same runtime class can compare equal; subclasses do not.
            if (cls2 == null || cls2.equals(cls)) {
                Pair2 pair2 = (Pair2) obj;
                A a = this.e1;
                if (a == null) {
                    if (pair2.e1 != null) {
                        return false;
                    }
                } else if (!a.equals(pair2.e1)) {
                    return false;
                }
                B b = this.e2;
                if (b == null) {
                    if (pair2.e2 != null) {
                        return false;
                    }
                } else if (!b.equals(pair2.e2)) {
                    return false;
                }
                return true;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            A a = this.e1;
            int hashCode = a == null ? 0 : a.hashCode();
            B b = this.e2;
            // Computed as (h1 + 31) * 31 + h2, with 0 for a null field; e.g. two null fields give
            // 961.
            return ((hashCode + 31) * 31) + (b != null ? b.hashCode() : 0);
        }
    }
}
