/*
 * Packs two 32-bit int coordinates into one long, with x in the high 32 bits and y in the low 32.
 * Static helpers read, add, subtract, build and print packed values without creating objects. The
 * instance form wraps one packed long so it can be compared and hashed by value.
 */
package app.ui;

public final class PackedIntOffset {

    public static final int ZERO = 0;

    static {
        new PackedIntOffsetHelper();
    }

    public final long packed;

    public PackedIntOffset(long packed) {
        this.packed = packed;
    }

    public static final boolean equalOffsets(long a, long b) {
        return a == b;
    }

    public static final int getY(long offset) {
        // The mask keeps only the low half, and the int cast restores the sign, so a stored
        // 0xffffffff reads back as y = -1.
        return (int) (offset & 0xffffffffL);
    }

    public static final long minusOffset(long a, long b) {
        // Each half is computed on its own, so a borrow in y never reaches x. For example, (5, 2)
        // minus (1, 3) gives (4, -1), with -1 masked back into the low 32 bits.
        return ((long) ((int) (a >> 32) - (int) (b >> 32)) << 32)
                | (((int) (a & 0xffffffffL) - (int) (b & 0xffffffffL)) & 0xffffffffL);
    }

    public static final long plusOffset(long a, long b) {
        return ((long) ((int) (a >> 32) + (int) (b >> 32)) << 32)
                | (((int) (a & 0xffffffffL) + (int) (b & 0xffffffffL)) & 0xffffffffL);
    }

    // Bits of mask pick which coordinate is taken from offset instead of x or y
    public static long packOffset(int x, int y, int mask, long offset) {
        if ((mask & 1) != 0) {
            x = (int) (offset >> 32);
        }
        if ((mask & 2) != 0) {
            y = (int) (offset & 0xffffffffL);
        }
        // y must be masked because a negative int sign-extends into all 64 bits and would
        // overwrite x. For example, x = 1 and y = -1 pack to 0x00000001ffffffff.
        return ((long) x << 32) | ((long) y & 0xffffffffL);
    }

    @Override
    public final String toString() {
        return PackedIntOffset.offsetToString(this.packed);
    }

    public static String offsetToString(long offset) {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append('(');
        sb.append((int) (offset >> 32));
        sb.append(", ");
        sb.append(getY(offset));
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }

    @Override
    public final int hashCode() {
        return ViewUtils5.hashLong(this.packed);
    }

    @Override
    public final boolean equals(Object other) {
        // Equality depends only on the packed long, matching hashCode, which also reads only
        // packed.
        if (other instanceof PackedIntOffset && this.packed == ((PackedIntOffset) other).packed) {
            return true;
        }
        return false;
    }
}
