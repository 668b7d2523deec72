/*
 * Builds a fresh ChooseItem on every call; nothing is cached.
 */
package app.ui;

public final class ChooseItemFactory {
    public ChooseItemFactory() {
    }

    public static ChooseItem createItem() {
        return new ChooseItem();
    }
}
