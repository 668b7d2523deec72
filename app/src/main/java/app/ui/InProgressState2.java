/*
 * Immutable ProgressState whose equality, hash and text depend only on the progress integer, so
 * instances compare as plain values.
 */
package app.ui;

public final class InProgressState2 implements ProgressState {
    public final int progress;

    public InProgressState2(int progress) {
        this.progress = progress;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InProgressState2)) {
            return false;
        }
        return this.progress == ((InProgressState2) obj).progress;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Equal objects share progress, so returning it unchanged keeps hashCode consistent with
        // equals.
        return this.progress;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "InProgress(progress=" + this.progress + ')';
    }
}
