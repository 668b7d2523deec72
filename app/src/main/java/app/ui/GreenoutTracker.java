package app.ui;

/**
 * Merges greenout results from several nodes into one flag and one output code, both starting at
 * -1 until the first record.
 */
public final class GreenoutTracker {
    public int isGreenout = -1;
    public int greenoutType = -1;

    public final void record(boolean isGreen, AbnormalOutputType outputType) {
        this.isGreenout = Math.max(isGreen ? 1 : 0, this.isGreenout);
        if (isGreen) {
            // Smallest source value wins
            int max = this.greenoutType;
            // While greenoutType is -1 the first green output is taken as is; remote (4) then
            // camera (1) leaves 1.
            this.greenoutType = max < 0 ? outputType.toValue() : Math.min(outputType.toValue(), this.greenoutType);
        }
    }
}
