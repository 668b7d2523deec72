/*
 * Maps each BotInfoSource ordinal to a case number: CACHE to 1, LOCAL to 2 and NETWORK to 3. Any
 * other constant keeps 0.
 */
package app.ui;

public final class BotSourceSwitchMap {
    public static final int[] $SwitchMap$app$ui$BotInfoSource;

    static {
        int[] switchMap = new int[BotInfoSource.values().length];
        // Each assignment has its own try, so a missing constant leaves only its own slot at 0 and
        // the others are still filled.
        try {
            switchMap[BotInfoSource.CACHE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[BotInfoSource.LOCAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[BotInfoSource.NETWORK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$BotInfoSource = switchMap;
    }
}
