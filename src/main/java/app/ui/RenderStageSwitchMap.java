/*
 * Builds a table from RenderStage ordinal to case numbers 1 to 4 for PRE_CREATE, PRE_RENDER,
 * PRE_LAYOUT and NONE, and any other constant stays 0. Each NoSuchFieldError is caught separately,
 * so a missing constant skips only its own entry.
 */
package app.ui;

// Maps RenderStage constants to switch case indices.
public final class RenderStageSwitchMap {
    public static final int[] $SwitchMap$app$ui$RenderStage;

    static {
        int[] iArr = new int[RenderStage.values().length];
        try {
            iArr[RenderStage.PRE_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[RenderStage.PRE_RENDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[RenderStage.PRE_LAYOUT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[RenderStage.NONE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$RenderStage = iArr;
    }
}
