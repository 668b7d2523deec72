/*
 * Builds a table from GenerateBtnState ordinals to case numbers: DISABLED to 1, LOADING to 2,
 * NOQUOTA to 3. Every other constant stays 0. Each store has its own try, so a NoSuchFieldError
 * for one constant leaves only that slot at 0.
 */
package app.ui;

public final class PanelStateSwitchMap4 {
    public static final int[] $SwitchMap$app$ui$GenerateBtnState;

    static {
        int[] iArr = new int[GenerateBtnState.values().length];
        try {
            iArr[GenerateBtnState.DISABLED.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[GenerateBtnState.LOADING.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[GenerateBtnState.NOQUOTA.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$app$ui$GenerateBtnState = iArr;
    }
}
