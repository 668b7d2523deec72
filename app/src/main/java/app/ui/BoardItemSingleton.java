/*
 * Exposes one shared, memberless BoardItemBase instance through the static INSTANCE field.
 */
package app.ui;

public final class BoardItemSingleton extends BoardItemBase {
    public static final BoardItemSingleton INSTANCE = new BoardItemSingleton();
}
