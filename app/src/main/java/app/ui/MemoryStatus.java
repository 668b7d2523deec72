/*
 * Immutable snapshot of app memory, available percentage, total memory and an int status code.
 * Value equality and hashing cover all four fields, and toString lists them in declaration order.
 */
package app.ui;

public final class MemoryStatus {
    public final float appMemory;
    public final float availablePercent;
    public final float totalMemory;
    public final int status;

    public MemoryStatus(float appMemory, float availablePercent, float totalMemory, int status) {
        this.appMemory = appMemory;
        this.availablePercent = availablePercent;
        this.totalMemory = totalMemory;
        this.status = status;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof MemoryStatus)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as distinct from -0.0f, matching the
        // bit-level hashing below.
        if(Float.compare(this.appMemory, ((MemoryStatus)other).appMemory) != 0) {
            return false;
        }
        if(Float.compare(this.availablePercent, ((MemoryStatus)other).availablePercent) != 0) {
            return false;
        }
        if(Float.compare(this.totalMemory, ((MemoryStatus)other).totalMemory) != 0) {
            return false;
        }
        return this.status == ((MemoryStatus)other).status;
    }

    @Override
    public final int hashCode() {
        // Folds the raw bits of the three floats and then status with multiplier 31, and overflow
        // wraps; with all three floats 0.0f and status 2 the result is 2.
        return ((((Float.floatToIntBits(this.appMemory) * 0x1F) + Float
            .floatToIntBits(this.availablePercent)) * 0x1F) + Float.floatToIntBits(this.totalMemory)) *
            0x1F + this.status;
    }

    @Override
    public final String toString() {
        // The text comes from StringBuilderUtils.release, for example MemoryStatus(appMemory=12.5,
        // availablePercent=0.4, totalMemory=4000.0, status=2).
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("MemoryStatus(appMemory=");
        builder.append(this.appMemory);
        builder.append(", availablePercent=");
        builder.append(this.availablePercent);
        builder.append(", totalMemory=");
        builder.append(this.totalMemory);
        builder.append(", status=");
        builder.append(this.status);
        builder.append(')');
        return StringBuilderUtils.release(builder);
    }
}
