/*
 * Fills the same table as CommitModeSwitchMap once when the class loads, so indexing it with a
 * CommitMode ordinal yields 1, 2 or 3.
 */
package app.ui;

public final class DoneModeSwitchMap {
    public static final int[] $SwitchMap$X$CommitMode;

    static {
        // Sized by values().length so every ordinal is in range; a slot left unset stays 0, which
        // matches none of the case numbers.
        int[] ordinals = new int[CommitMode.values().length];
        try {
            ordinals[CommitMode.COMMIT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CommitMode.DONE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CommitMode.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$X$CommitMode = ordinals;
    }
}
