/*
 * Maps long keys to long values in two parallel arrays sorted by key. size counts the used slots,
 * and slots at or past size are spare capacity. put binary-searches the used prefix, then either
 * overwrites a value or shifts the tail to insert, growing both arrays through ensureCapacity when
 * they are full. Callers that write the arrays directly, as LinkInRoomDataHolder does, must keep
 * keys ascending and update size themselves.
 */
package app.ui;

import java.util.Arrays;

public final class LongLongSortedMap implements Cloneable {

    public long[] keys;
    public int size;
    public long[] values;

    /**
     * Picks the smallest byte count of the form 2^n - 12 (n from 4 to 31) that holds minCapacity
     * longs, then converts it back to slots. For 15 entries, 120 bytes needs 244, which gives 30
     * slots. If no such size fits, the exact byte need is kept.
     */
    public final void ensureCapacity(int minCapacity) {
        int neededSize = minCapacity * 8;
        int desiredSize = neededSize;
        int bytesSize = 4;
        // Grow to the smallest (2^n - 12) byte size that fits, if any.
        while (true) {
            if (bytesSize < 32) {
                int size = (1 << bytesSize) - 12;
                if (neededSize <= size) {
                    desiredSize = size;
                    break;
                }
                bytesSize++;
            } else {
                break;
            }
        }
        int n = desiredSize / 8;
        long[] keysNew = new long[n];
        long[] valuesNew = new long[n];
        long[] jArr = this.keys;
        System.arraycopy(jArr, 0, keysNew, 0, jArr.length);
        System.arraycopy(this.values, 0, valuesNew, 0, this.values.length);
        this.keys = keysNew;
        this.values = valuesNew;
    }

    @Override
    public final Object clone() {
        try {
            LongLongSortedMap copy = (LongLongSortedMap) super.clone();
            long[] jArr = this.keys;
            // Both arrays are cloned, so the copy and the original do not share storage; a null
            // array becomes an empty one.
            copy.keys = jArr != null ? jArr.clone() : new long[0];
            long[] jArr2 = this.values;
            copy.values = jArr2 != null ? jArr2.clone() : new long[0];
            return copy;
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public final void put(long key, long value) {
        if (this.values == null) {
            return;
        }
        int index = Arrays.binarySearch(this.keys, 0, this.size, key);
        if (index >= 0) {
            this.values[index] = value;
            return;
        }
        // A miss makes binarySearch return -(insertionPoint + 1). With keys [10, 30], put(20) gets
        // -2 and inserts at 1, and 30 shifts right to give [10, 20, 30].
        int insertionPoint = ~index;
        int i2 = this.size;
        if (i2 >= this.keys.length) {
            ensureCapacity(i2 + 1);
        }
        int i3 = this.size;
        if (i3 - insertionPoint != 0) {
            long[] jArr = this.keys;
            System.arraycopy(jArr, insertionPoint, jArr, insertionPoint + 1, i3 - insertionPoint);
            long[] jArr2 = this.values;
            System.arraycopy(jArr2, insertionPoint, jArr2, insertionPoint + 1, this.size - insertionPoint);
        }
        this.keys[insertionPoint] = key;
        this.values[insertionPoint] = value;
        this.size++;
    }

    @Override
    public final String toString() {
        int i = this.size;
        if (i <= 0) {
            return "{}";
        }
        StringBuilder stringBuilder = new StringBuilder(i * 28);
        stringBuilder.append('{');
        for (int i2 = 0; i2 < this.size; i2++) {
            if (i2 > 0) {
                stringBuilder.append(", ");
            }
            long[] jArr = this.keys;
            long value = -1;
            long key = jArr != null ? jArr[i2] : -1;
            stringBuilder.append(key);
            stringBuilder.append('=');
            long[] jArr2 = this.values;
            if (jArr2 != null) {
                value = jArr2[i2];
            }
            stringBuilder.append(value);
        }
        stringBuilder.append('}');
        return stringBuilder.toString();
    }

    /**
     * Sizes the first arrays for 80 bytes. 52 is too small and 116 is the first size that fits, so
     * each array starts with 14 slots.
     */
    public LongLongSortedMap() {
        int size;
        int bytesSize = 4;
        while (true) {
            if (bytesSize < 32) {
                size = (1 << bytesSize) - 12;
                if (80 <= size) {
                    break;
                }
                bytesSize++;
            } else {
                size = 80;
                break;
            }
        }
        int len = size / 8;
        this.keys = new long[len];
        this.values = new long[len];
        this.size = 0;
    }
}
