/*
 * Maps ChunkStage ordinals to switch case numbers. Only CHUNK_INIT gets case 1; every other
 * constant stays 0.
 */
package app.ui;

public final class ChunkStageSwitchMap {
    public static final int[] $SwitchMap$app$ui$ChunkStage;

    static {
        int[] map = new int[ChunkStage.values().length];
        try {
            map[ChunkStage.CHUNK_INIT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // 枚举常量不存在时忽略
        }
        $SwitchMap$app$ui$ChunkStage = map;
    }
}
