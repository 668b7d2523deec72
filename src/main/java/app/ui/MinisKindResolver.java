/*
 * Returns the mini-game kind value when StreamTypeChecker.isMgStream accepts the input, otherwise
 * the mini-app value.
 */
package app.ui;

/**
 * MinisKindResolver - 根据标识判断 miniKind
 */
public final class MinisKindResolver {

    public static String resolveKind(String input) {
        return StreamTypeChecker.isMgStream(input)
                ? MinisType2.MINI_GAME.getValue()
                : MinisType2.MINI_APP.getValue();
    }
}
