/*
 * Classifies record states. Pressed, locked and finished count as active, while hidden, disabled
 * and normal do not.
 */
package app.ui;

public final class RecordStateUtils
{
    public static final boolean isActive(final RecordState2 recordState2) {
        switch (recordState2) {
            default: {
                // Any unlisted constant throws instead of returning a default. A null state throws
                // NullPointerException at the switch.
                throw new NoWhenBranchException();
            }
            case HIDDEN:
            case DISABLED:
            case NORMAL: {
                return false;
            }
            case RECORD_FINISHED:
            case LOCKED:
            case PRESSED: {
                return true;
            }
        }
    }
}
