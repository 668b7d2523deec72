/*
 * Lookup table that turns a StickerGenerationStatus into a case number by ordinal: NONE 1,
 * IN_QUEUE 2, FIRST_GENERATING 3, GENERATED 4, REGENERATING 5. A constant missing at run time is
 * skipped by its catch and keeps 0, which matches no case.
 */
package app.ui;

public final class GenerationStateSwitchMap {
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
