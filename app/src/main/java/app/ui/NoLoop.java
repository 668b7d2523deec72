/*
 * LoopType variant that carries only a start time and is compared and hashed by that time alone.
 */
package app.ui;

public final class NoLoop implements LoopType {
    public final int startTime;

    public NoLoop(int i) {
        this.startTime = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof NoLoop) && this.startTime == ((NoLoop) obj).startTime;
    }

    public final int hashCode() {
        // The hash is the start time itself, e.g. NoLoop(7) hashes to 7, which keeps it consistent
        // with equals.
        return this.startTime;
    }

    public final String toString() {
        StringBuilder sb = StringBuilderPool.acquire();
        sb.append("NoLoop(startTime=");
        sb.append(this.startTime);
        sb.append(')');
        return StringBuilderPool.release(sb);
    }
}
