/*
 * Creates one BattleConstants instance when the class loads and exposes it statically.
 */
package app.ui;

public final class BattleConstantsHolder {
    public static final BattleConstants INSTANCE = new BattleConstants();
}
