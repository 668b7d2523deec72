/*
 * ProgressStatus carrying an int value, with equality and hash based on that int alone. toString
 * prints "InProgress(value=...)" rather than the class name.
 */
package app.ui;

public final class InProgressValue implements ProgressStatus {
    public final int value;

    public InProgressValue(int i) {
        this.value = i;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InProgressValue)) {
            return false;
        }
        return this.value == ((InProgressValue) obj).value;
    }

    @Override
    public int hashCode() {
        // The int is the hash, so equal values always hash alike.
        return this.value;
    }

    @Override
    public String toString() {
        return StringBuilderPool.release(StringBuilderPool.obtain().append("InProgress(value=").append(this.value).append(')'));
    }
}
