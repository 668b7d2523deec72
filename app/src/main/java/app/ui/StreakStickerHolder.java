/*
 * Empty final class with no members; StreakStickerComponent keeps one instance in a static field.
 */
package app.ui;

public final class StreakStickerHolder {
}
