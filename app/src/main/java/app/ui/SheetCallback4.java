/*
 * Abstract callback with two hooks: an integer state change and a float slide offset.
 */
package app.ui;

public abstract class SheetCallback4 {
    public abstract void onStateChanged(int newState);

    public abstract void onSlide(float slideOffset);
}
