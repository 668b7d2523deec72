/*
 * Same ordinal-to-case table for StickerGenerationStatus as GenerationStateSwitchMap, numbering
 * NONE through REGENERATING as 1 to 5. Constants absent at run time leave 0, so a switch that uses
 * this table sends them to its default branch.
 */
package app.ui;

public final class GenerationStateSwitchMapAlt {
    public static final int[] $SwitchMap$app$ui$StickerGenerationStatus;

    static {
        int[] statuses = new int[StickerGenerationStatus.values().length];
        try {
            statuses[StickerGenerationStatus.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[StickerGenerationStatus.IN_QUEUE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[StickerGenerationStatus.FIRST_GENERATING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[StickerGenerationStatus.GENERATED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[StickerGenerationStatus.REGENERATING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$StickerGenerationStatus = statuses;
    }
}
