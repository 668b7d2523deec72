/*
 * Same mapping as AnchorTypeSwitchMap2, indexed by CreativeToolType ordinal: DUET is 1, AI_MAGIC
 * is 2, and anything else or missing stays 0.
 */
package app.ui;

public final class AnchorTypeSwitchMapB {
    public static final int[] $SwitchMap$app$ui$CreativeToolType;

    static {
        int[] iArr = new int[CreativeToolType.values().length];
        try {
            iArr[CreativeToolType.DUET.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[CreativeToolType.AI_MAGIC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$CreativeToolType = iArr;
    }
}
