/*
 * Lookup table built once at class load that turns a MentionStatus ordinal into a fixed case
 * number, so switches on the enum keep matching even if its constants are reordered.
 */
package app.ui;

public final class MentionStatusSwitchMap {
    // Maps MentionStatus ordinals to the case indices used by switch statements.
    public static final int[] $SwitchMap$app$ui$MentionStatus;

    static {
        // Sized from the enum's current constant count; any status not set below keeps 0, which
        // matches no case.
        int[] ordinals = new int[MentionStatus.values().length];
        // Each assignment has its own try, so a constant absent at run time throws
        // NoSuchFieldError that is ignored and the remaining entries are still filled.
        try {
            ordinals[MentionStatus.HANDLE_TAG_BA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[MentionStatus.CHECK_SUCCEED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[MentionStatus.CHECK_SKIPPED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[MentionStatus.DONE_SUCCEED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[MentionStatus.CHECK_FAILED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[MentionStatus.DONE_FAILED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[MentionStatus.DONE_BA_FAILED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$MentionStatus = ordinals;
    }
}
