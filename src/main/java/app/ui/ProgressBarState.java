/*
 * Value object for a progress update, made of a bar index and its progress. equals and hashCode
 * both treat progress by its bits, so equal objects always hash alike.
 */
package app.ui;

public final class ProgressBarState extends ComponentEvent2 {
    public final int index;
    public final float progress;

    @Override
    public final int hashCode() {
        // Example: index 2 and progress 0.5f give 62 + 1056964608 = 1056964670.
        return (this.index * 31) + Float.floatToIntBits(this.progress);
    }

    public ProgressBarState(int i, float f) {
        this.index = i;
        this.progress = f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ProgressBarState) {
                ProgressBarState progressBarState = (ProgressBarState) obj;
                if (this.index == progressBarState.index) {
                    // Float.compare makes NaN equal to NaN and tells 0.0f from -0.0f, matching
                    // floatToIntBits in hashCode.
                    if (Float.compare(this.progress, progressBarState.progress) == 0) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("MultiContentUpdateProgressBar(index=");
        newBuilder.append(this.index);
        newBuilder.append(", progress=");
        newBuilder.append(this.progress);
        newBuilder.append(')');
        // Gives, for example, "MultiContentUpdateProgressBar(index=2, progress=0.5)".
        return StringBuilderUtils.build(newBuilder);
    }
}
