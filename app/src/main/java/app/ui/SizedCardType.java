/*
 * Abstract CardType7 subclass with an int constructor; AdCardType, LiveCardType and
 * PreviewCardType3 each pass 0 to it.
 */
package app.ui;

public abstract class SizedCardType extends CardType7 {
    public SizedCardType(int i) {
    }
}
