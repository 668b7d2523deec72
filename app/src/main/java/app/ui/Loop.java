/*
 * Value type for a loop setting with a start and an end time, one of the LoopType variants.
 */
package app.ui;

public final class Loop implements LoopType {
    public final int loopEndTime;
    public final int loopStartTime;

    public Loop(int loopStartTime, int loopEndTime) {
        this.loopStartTime = loopStartTime;
        this.loopEndTime = loopEndTime;
    }

    /**
     * Equal only to another Loop with the same start and end; a NoLoop is never equal, even with a
     * matching start.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Loop)) {
            return false;
        }
        Loop loop = (Loop) obj;
        return this.loopStartTime == loop.loopStartTime && this.loopEndTime == loop.loopEndTime;
    }

    public final int hashCode() {
        // Example: start 2 and end 5 hash to 2*31+5 = 67, so equal Loops always hash alike.
        return (this.loopStartTime * 31) + this.loopEndTime;
    }

    public final String toString() {
        // Pooled builder; the finished text, e.g. Loop(loopStartTime=2, loopEndTime=5), comes back
        // from release.
        StringBuilder sb = StringBuilderPool.acquire();
        sb.append("Loop(loopStartTime=");
        sb.append(this.loopStartTime);
        sb.append(", loopEndTime=");
        sb.append(this.loopEndTime);
        sb.append(')');
        return StringBuilderPool.release(sb);
    }
}
