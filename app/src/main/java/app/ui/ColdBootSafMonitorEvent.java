/*
 * Holds cold-boot timing data for the main activity start: two flags and eight long marks pairing
 * start points with durations. Both constructors leave the flags false and every long at -1.
 * equals, hashCode and toString all cover the ten fields in declaration order, so two events are
 * equal only when every flag and mark matches. Only onSceneDispatchActivityDuration is non-final
 * and can change after construction.
 */
package app.ui;

public final class ColdBootSafMonitorEvent {
    public final boolean savedInstance;
    public final boolean preloaded;
    /**
     * Every constructor sets this field and the other long marks to -1.
     */
    public final long onSAFActivityBeforeOnCreate;
    public final long onSAFActivityBeforeOnCreateDuration;
    public final long onInitSceneStart;
    public final long onInitSceneDuration;
    public final long onSceneBeforeOnCreate;
    public final long onSceneBeforeOnCreateDuration;
    public final long onSceneDispatchActivityStart;
    /**
     * This is the only non-final field. Because equals and hashCode read it, changing it while the
     * event sits in a hash-based collection makes later lookups miss.
     */
    public long onSceneDispatchActivityDuration;

    /**
     * Delegates to the int constructor, so both constructors produce the same all-default event.
     */
    public ColdBootSafMonitorEvent() {
        this(0);
    }

    // The argument is not read; every field takes its default.
    public ColdBootSafMonitorEvent(int mask) {
        this.savedInstance = false;
        this.preloaded = false;
        this.onSAFActivityBeforeOnCreate = -1L;
        this.onSAFActivityBeforeOnCreateDuration = -1L;
        this.onInitSceneStart = -1L;
        this.onInitSceneDuration = -1L;
        this.onSceneBeforeOnCreate = -1L;
        this.onSceneBeforeOnCreateDuration = -1L;
        this.onSceneDispatchActivityStart = -1L;
        this.onSceneDispatchActivityDuration = -1L;
    }

    @Override
    public final boolean equals(Object obj) {
        // An identity match returns true without comparing fields.
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(obj instanceof ColdBootSafMonitorEvent)) {
            return false;
        }
        ColdBootSafMonitorEvent other = (ColdBootSafMonitorEvent) obj;
        // Fields are compared in declaration order, and the first mismatch returns false. Long
        // values are compared exactly with != and ==.
        if (this.savedInstance != other.savedInstance) {
            return false;
        }
        if (this.preloaded != other.preloaded) {
            return false;
        }
        if (this.onSAFActivityBeforeOnCreate != other.onSAFActivityBeforeOnCreate) {
            return false;
        }
        if (this.onSAFActivityBeforeOnCreateDuration != other.onSAFActivityBeforeOnCreateDuration) {
            return false;
        }
        if (this.onInitSceneStart != other.onInitSceneStart) {
            return false;
        }
        if (this.onInitSceneDuration != other.onInitSceneDuration) {
            return false;
        }
        if (this.onSceneBeforeOnCreate != other.onSceneBeforeOnCreate) {
            return false;
        }
        if (this.onSceneBeforeOnCreateDuration != other.onSceneBeforeOnCreateDuration) {
            return false;
        }
        if (this.onSceneDispatchActivityStart != other.onSceneDispatchActivityStart) {
            return false;
        }
        return this.onSceneDispatchActivityDuration == other.onSceneDispatchActivityDuration;
    }

    @Override
    public final int hashCode() {
        // Combines the field hashes with the usual multiply-by-31 scheme in the same field order
        // equals uses, so equal events get equal hashes. With field hashes a, b and c, the first
        // steps give (a*31+b)*31+c. Integer overflow wraps silently, which is harmless here.
        int result = ViewUtils5.hashBoolean(this.savedInstance);
        return (((((((((((((((((result * 31)
            + ViewUtils5.hashBoolean(this.preloaded)) * 31)
            + ViewUtils5.hashLong(this.onSAFActivityBeforeOnCreate)) * 31)
            + ViewUtils5.hashLong(this.onSAFActivityBeforeOnCreateDuration)) * 31)
            + ViewUtils5.hashLong(this.onInitSceneStart)) * 31)
            + ViewUtils5.hashLong(this.onInitSceneDuration)) * 31)
            + ViewUtils5.hashLong(this.onSceneBeforeOnCreate)) * 31)
            + ViewUtils5.hashLong(this.onSceneBeforeOnCreateDuration)) * 31)
            + ViewUtils5.hashLong(this.onSceneDispatchActivityStart)) * 31)
            + ViewUtils5.hashLong(this.onSceneDispatchActivityDuration);
    }

    @Override
    public final String toString() {
        // For a default event this builds ColdBootSAFMonitorEvent(savedInstance=false,
        // preloaded=false, onSAFActivityBeforeOnCreate=-1, ...), ending with
        // onSceneDispatchActivityDuration=-1).
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("ColdBootSAFMonitorEvent(savedInstance=");
        sb.append(this.savedInstance);
        sb.append(", preloaded=");
        sb.append(this.preloaded);
        sb.append(", onSAFActivityBeforeOnCreate=");
        sb.append(this.onSAFActivityBeforeOnCreate);
        sb.append(", onSAFActivityBeforeOnCreateDuration=");
        sb.append(this.onSAFActivityBeforeOnCreateDuration);
        sb.append(", onInitSceneStart=");
        sb.append(this.onInitSceneStart);
        sb.append(", onInitSceneDuration=");
        sb.append(this.onInitSceneDuration);
        sb.append(", onSceneBeforeOnCreate=");
        sb.append(this.onSceneBeforeOnCreate);
        sb.append(", onSceneBeforeOnCreateDuration=");
        sb.append(this.onSceneBeforeOnCreateDuration);
        sb.append(", onSceneDispatchActivityStart=");
        sb.append(this.onSceneDispatchActivityStart);
        sb.append(", onSceneDispatchActivityDuration=");
        sb.append(this.onSceneDispatchActivityDuration);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
