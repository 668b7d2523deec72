/*
 * Maps each ChunkPriority ordinal to a switch case number: 1 for CHUNK_INIT, 2 for
 * CHUNK_PROCESSING, 0 for any other constant. A constant missing at run time raises
 * NoSuchFieldError, which is swallowed so its slot stays 0.
 */
package app.ui;

public final class ChunkStateSwitchMap {
    public static final int[] $SwitchMap$app$ui$ChunkPriority;

    static {
        int[] iArr = new int[ChunkPriority.values().length];
        try {
            iArr[ChunkPriority.CHUNK_INIT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ChunkPriority.CHUNK_PROCESSING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$ChunkPriority = iArr;
    }
}
