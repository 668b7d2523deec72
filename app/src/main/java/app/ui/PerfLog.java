/*
 * Records a stage number stamped with the wall-clock time at construction, and compares and hashes
 * both fields.
 */
package app.ui;

public final class PerfLog {
    public final int stage;
    public final long time;

    /**
     * The time comes from System.currentTimeMillis, so two logs of the same stage are equal only
     * when they are created within the same millisecond.
     */
    public PerfLog(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        this.stage = i;
        this.time = currentTimeMillis;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PerfLog)) {
            return false;
        }
        PerfLog perfLog = (PerfLog) obj;
        if (this.stage != perfLog.stage) {
            return false;
        }
        if (this.time != perfLog.time) {
            return false;
        }
        return true;
    }

    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("PerfLog(stage=");
        newBuilder.append(this.stage);
        newBuilder.append(", time=");
        newBuilder.append(this.time);
        newBuilder.append(')');
        return StringBuilderUtils.toStringAndRelease(newBuilder);
    }

    /**
     * stage is multiplied by 31 before the hash of the time is added.
     */
    public final int hashCode() {
        return (this.stage * 31) + ViewUtils5.hashLong(this.time);
    }
}
