/*
 * Merges blackout results from several nodes into one flag and one source code, both starting at
 * -1 until the first record.
 */
package app.ui;

public final class BlackoutTracker {
    public int isBlackout = -1;
    public int blackoutType = -1;

    public final void record(boolean isBlack, AbnormalSourceType sourceType) {
        this.isBlackout = Math.max(isBlack ? 1 : 0, this.isBlackout);
        if (isBlack) {
            // Smallest source value wins
            int max = this.blackoutType;
            // While blackoutType is -1 the first black source is taken as is; remote (4) then
            // effect (2) leaves 2.
            this.blackoutType = max < 0 ? sourceType.toValue() : Math.min(sourceType.toValue(), this.blackoutType);
        }
    }
}
