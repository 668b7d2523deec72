/*
 * Extends the Float-valued holder with a getter that returns the value as a primitive float.
 */
package app.ui;

public interface FloatProvider extends ValueHolder2<Float> {
    float getFloatValue();
}
