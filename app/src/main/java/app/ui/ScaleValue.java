/*
 * Wraps one float that the constructor sets and nothing can change.
 */
package app.ui;

public final class ScaleValue {

    public final float value;

    public ScaleValue(float value) {
        this.value = value;
    }
}
