/*
 * State holder over GameSnapshot that also answers whether a given snapshot matches.
 */
package app.ui;

public interface LetsDanceStateSource extends StateHolder16<GameSnapshot, StateChangeCause> {
    boolean matches(GameSnapshot state);
}
