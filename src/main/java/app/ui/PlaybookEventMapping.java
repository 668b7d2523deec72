/*
 * Builds a table from PlaybookEvent ordinals to the case numbers 1 to 4. Any ordinal not assigned
 * here stays 0, which matches no case.
 */
package app.ui;

// Maps PlaybookEvent constants to the case indices used by switch statements over them.
public final class PlaybookEventMapping {
    public static final int[] $SwitchMap$app$ui$PlaybookEvent;

    static {
        int[] map = new int[PlaybookEvent.values().length];
        // Each entry is set in its own try block, so a constant that is absent at runtime skips
        // only its own entry and not the rest of the table.
        try {
            map[PlaybookEvent.DID_CLICK_GO_BACK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[PlaybookEvent.DID_START_PLAYBOOK_SHOW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[PlaybookEvent.DID_START_PLAYBOOK_CONFIRM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[PlaybookEvent.DID_START_PLAYBOOK_CANCEL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$PlaybookEvent = map;
    }
}
