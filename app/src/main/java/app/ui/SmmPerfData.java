/*
 * Mutable record of performance counters and a first-screen duration. Each field starts at zero,
 * and equality, hashing and the text form cover all ten fields. It has no logic of its own, so
 * callers increment the public counters directly.
 */
package app.ui;

public final class SmmPerfData {
    public int firstRenderCount;
    public int renderHitCount;
    public int preLayoutHitCount;
    public int containerCreateCount;
    public int preCreateHitCount;
    /**
     * Only these two counters are volatile, so writes to them are visible across threads without
     * locking. Increments are still not atomic.
     */
    public volatile int preLayoutTriggerCount;
    public volatile int preRenderTriggerCount;
    public int preCreateTriggerCount;
    /**
     * Being final and set to zero in the constructor, this stays zero for the object's lifetime.
     */
    public final int totalRenderCount;
    public long firstScreenDuration;

    public SmmPerfData() {
        this(0);
    }

    /**
     * Both constructors produce the same all-zero state, because the flags argument is not read.
     */
    public SmmPerfData(final int flags) {
        this.firstRenderCount = 0;
        this.renderHitCount = 0;
        this.preLayoutHitCount = 0;
        this.containerCreateCount = 0;
        this.preCreateHitCount = 0;
        this.preLayoutTriggerCount = 0;
        this.preRenderTriggerCount = 0;
        this.preCreateTriggerCount = 0;
        this.totalRenderCount = 0;
        this.firstScreenDuration = 0L;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SmmPerfData)) {
            return false;
        }
        final SmmPerfData smmPerfData = (SmmPerfData) o;
        // All ten fields must match, including firstScreenDuration compared as a long.
        return this.firstRenderCount == smmPerfData.firstRenderCount && this.renderHitCount == smmPerfData.renderHitCount
                && this.preLayoutHitCount == smmPerfData.preLayoutHitCount && this.containerCreateCount == smmPerfData.containerCreateCount && this.preCreateHitCount == smmPerfData.preCreateHitCount
                && this.preLayoutTriggerCount == smmPerfData.preLayoutTriggerCount && this.preRenderTriggerCount == smmPerfData.preRenderTriggerCount && this.preCreateTriggerCount == smmPerfData.preCreateTriggerCount && this.totalRenderCount == smmPerfData.totalRenderCount && this.firstScreenDuration == smmPerfData.firstScreenDuration;
    }

    @Override
    public final int hashCode() {
        // Folds the nine int fields with a multiplier of 31, then adds the hash of the long field.
        // For example, with only preCreateTriggerCount = 1, the result is 1*31*31 = 961 plus
        // ViewUtils5.hashLong(0).
        return ((((((((this.firstRenderCount * 31 + this.renderHitCount) * 31 + this.preLayoutHitCount) * 31 + this.containerCreateCount) * 31 + this.preCreateHitCount) * 31 + this.preLayoutTriggerCount) * 31 + this.preRenderTriggerCount) * 31 + this.preCreateTriggerCount) * 31 + this.totalRenderCount) * 31 + ViewUtils5.hashLong(this.firstScreenDuration);
    }

    @Override
    public final String toString() {
        // The text label is "SMMPerfData", which differs in case from the class name.
        return "SMMPerfData(firstRenderCount=" + this.firstRenderCount + ", renderHitCount=" + this.renderHitCount + ", preLayoutHitCount=" + this.preLayoutHitCount + ", containerCreateCount=" + this.containerCreateCount + ", preCreateHitCount=" + this.preCreateHitCount + ", preLayoutTriggerCount=" + this.preLayoutTriggerCount + ", preRenderTriggerCount=" + this.preRenderTriggerCount + ", preCreateTriggerCount=" + this.preCreateTriggerCount + ", totalRenderCount=" + this.totalRenderCount + ", firstScreenDuration=" + this.firstScreenDuration + ')';
    }
}
