/*
 * Declares one boolean query, isInBattle, for implementers to answer.
 */
package app.ui;

public interface BattleStatusProvider {
    boolean isInBattle();
}
