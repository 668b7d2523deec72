/*
 * Builds a table indexed by ChunkType ordinal that gives a case number: FIRST_CHUNK maps to 1,
 * SECOND_CHUNK maps to 2, and every other constant stays 0.
 */
package app.ui;

/**
 * Maps ChunkType constants to switch indices.
 */
public final class ChunkTypeMapper {
    public static final int[] $SwitchMap$app$ui$ChunkType;

    static {
        int[] ordinals = new int[ChunkType.values().length];
        try {
            ordinals[ChunkType.FIRST_CHUNK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ChunkType.SECOND_CHUNK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$ChunkType = ordinals;
    }
}
