/*
 * A RequestResult value carrying an int progress. Equality compares the int, and the hash is the
 * int itself.
 */
package app.ui;

public final class IntLoadingProgress implements RequestResult {
    public final int progress;

    /**
     * With no argument, progress is -1.
     */
    public IntLoadingProgress() {
        this(-1);
    }

    public IntLoadingProgress(int progress2) {
        this.progress = progress2;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IntLoadingProgress)) {
            return false;
        }
        IntLoadingProgress other = (IntLoadingProgress) o;
        return this.progress == other.progress;
    }

    @Override
    public final int hashCode() {
        return this.progress;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        return StringBuilderUtils.build(sb.append("Loading(progress=").append(this.progress).append(')'));
    }
}
