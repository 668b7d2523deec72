/*
 * Five gift panel sources; each constant has a public mutable int that its constructor never sets,
 * so it starts at 0.
 */
package app.ui;

public enum GiftPanelSource2 {
    DEFAULT,
    GIFT,
    EXCLUSIVE,
    BACKPACK,
    INTERACTIVE;

    public int value;

    GiftPanelSource2() {
    }
}
