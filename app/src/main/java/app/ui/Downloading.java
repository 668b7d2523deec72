/*
 * DownloadState3 variant carrying an int progress; the no-argument constructor starts at 0, and
 * two instances are equal exactly when their progress values match.
 */
package app.ui;

public final class Downloading extends DownloadState3 {

    public final int progress;

    public Downloading() {
        this(0);
    }

    public Downloading(int i) {
        this.progress = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof Downloading) && this.progress == ((Downloading) obj).progress;
    }

    @Override
    public final int hashCode() {
        // The progress value itself is the hash, so equal objects hash alike; progress 40 hashes
        // to 40.
        return this.progress;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.toStringValue(StringBuilderUtils.newBuilder()
                .append("DOWNLOADING(progress=")
                .append(this.progress)
                .append(')'));
    }
}
