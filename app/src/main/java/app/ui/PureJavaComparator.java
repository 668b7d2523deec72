/*
 * Orders byte arrays lexicographically, reading each byte as unsigned 0–255; on a shared prefix
 * the shorter array sorts first. For example, {0x80} vs {0x01} gives 127, and {1,2} vs {1,2,3}
 * gives -1.
 */
package app.ui;

import java.util.Comparator;

public enum PureJavaComparator implements Comparator<byte[]> {
    INSTANCE;

    @Override
    public int compare(byte[] left, byte[] right) {
        int minSize = Math.min(left.length, right.length);

        int result;
        for (int i = 0; i < minSize; i++) {
            result = ((left[i] & 0xff) - (right[i] & 0xff));
            if (result != 0) {
                return result;
            }
        }

        result = left.length - right.length;
        return result;
    }

    @Override
    public String toString() {
        return "UnsignedBytes.lexicographicalComparator() (pure Java version)";
    }
}
