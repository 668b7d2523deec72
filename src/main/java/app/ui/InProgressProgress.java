/*
 * UploadState carrying an int progress and compared and hashed by that value only. Its text form
 * reads "InProgress(progress=...)" rather than using the class name.
 */
package app.ui;

public final class InProgressProgress implements UploadState {
    public final int progress;

    public InProgressProgress(int i) {
        this.progress = i;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InProgressProgress)) {
            return false;
        }
        return this.progress == ((InProgressProgress) obj).progress;
    }

    @Override
    public int hashCode() {
        // The int is the hash, matching equals; a progress of 50 hashes to 50.
        return this.progress;
    }

    @Override
    public String toString() {
        return StringBuilderPool.release(StringBuilderPool.obtain().append("InProgress(progress=").append(this.progress).append(')'));
    }
}
