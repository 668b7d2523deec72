/*
 * Immutable pair of two int codes with field-wise equality and hashing; the extra constructors
 * derive the values from a flag mask.
 */
package app.ui;

public final class AdvancePushStreamData {
    public final int code1;
    public final int code2;

    public AdvancePushStreamData(int code1, int code2) {
        this.code1 = code1;
        this.code2 = code2;
    }

    @Override
    public final boolean equals(Object other) {
        AdvancePushStreamData data;
        if (this == other) {
            return true;
        }
        if (!(other instanceof AdvancePushStreamData)) {
            return false;
        }
        data = (AdvancePushStreamData) other;
        if (this.code1 != data.code1) {
            return false;
        }
        if (this.code2 != data.code2) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, codes 2 and 3 hash to 65.
        return (this.code1 * 31) + this.code2;
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("AdvancePushStreamData(code1=");
        builder.append(this.code1);
        builder.append(", code2=");
        builder.append(this.code2);
        builder.append(')');
        return StringBuilderUtils.build(builder);
    }

    /**
     * Bit 1 of flags replaces code1 with 0, code2 is always 0 and marker is not read. So (7, 0,
     * any) gives (7, 0) and (7, 1, any) gives (0, 0).
     */
    public AdvancePushStreamData(int code1, int flags, int marker) {
        this((flags & 1) != 0 ? 0 : code1, 0);
    }

    public AdvancePushStreamData() {
        // Flags 3 has bit 1 set, so this yields codes (0, 0).
        this(0, 3, 0);
    }
}
