/*
 * Names the ASR task modes and converts them to and from integer codes, falling back to the
 * default mode.
 */
package app.ui;

public enum AsrTaskMode {
    ASR_TASK_MODE_DEFAULT(0),
    ASR_TASK_MODE_AI_EXPLANATION(1);

    public final int value;

    /**
     * Scans values() in order and returns the first match. An unknown code such as 7 yields
     * ASR_TASK_MODE_DEFAULT, never null.
     */
    public static AsrTaskMode fromValue(int value) {
        AsrTaskMode[] values = values();
        int length = values.length;

        for (int i = 0; i < length; ++i) {
            AsrTaskMode mode = values[i];
            if (mode.getValue() == value) {
                return mode;
            }
        }

        return ASR_TASK_MODE_DEFAULT;
    }

    public int getValue() {
        return this.value;
    }

    AsrTaskMode(int value) {
        this.value = value;
    }
}
