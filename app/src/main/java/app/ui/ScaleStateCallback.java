/*
 * Abstract callback pairing a float scale update with an int state change.
 */
package app.ui;

public abstract class ScaleStateCallback {
    public abstract void onScale(float f);

    public abstract void onStateChanged(int i);
}
