/*
 * Empty abstract supertype shared by the battle cancel and reject messages.
 */
package app.ui;

public abstract class BattleMessageBase {}
