/*
 * Final class declaring no members; Level2.Companion holds one instance of it.
 */
package app.ui;

public final class LevelCompanion {
}
