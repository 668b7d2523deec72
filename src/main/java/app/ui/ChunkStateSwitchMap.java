/*
 * Builds a switch table over ChunkState ordinals in which only APPENDED maps to 1. Every other
 * constant stays 0 and falls to a switch's default branch.
 */
package app.ui;

// Ordinal lookup table for switches over ChunkState
public final class ChunkStateSwitchMap {
    public static final int[] $SwitchMap$app$ui$ChunkState;

    static {
        int[] ordinals = new int[ChunkState.values().length];
        try {
            ordinals[ChunkState.APPENDED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$app$ui$ChunkState = ordinals;
    }
}
