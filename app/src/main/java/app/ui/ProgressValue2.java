/*
 * Progress state whose int progress is fixed at 0, so every instance equals every other and all of
 * them hash to 0. toString renders Progress(progress=0).
 */
package app.ui;

public final class ProgressValue2 extends ProgressState3 {
    public final int progress = 0;

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ProgressValue2) && this.progress == ((ProgressValue2) obj).progress;
        }
        return true;
    }

    public final int hashCode() {
        return this.progress;
    }

    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Progress(progress=").append(this.progress).append(')'));
    }
}
