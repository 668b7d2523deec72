/*
 * Built once when the class loads: OPTIMISTIC maps to 1, MUTATION to 2 and ROLLBACK to 3. Any
 * other constant keeps 0, and each NoSuchFieldError is swallowed, so a missing constant leaves its
 * slot at 0.
 */
package app.ui;

// Maps FavoriteAction ordinals to switch case indices.
public final class FavoriteActionSwitchMap {
    public static final int[] $SwitchMap$app$ui$FavoriteAction;

    static {
        int[] iArr = new int[FavoriteAction.values().length];
        try {
            iArr[FavoriteAction.OPTIMISTIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[FavoriteAction.MUTATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[FavoriteAction.ROLLBACK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$FavoriteAction = iArr;
    }
}
