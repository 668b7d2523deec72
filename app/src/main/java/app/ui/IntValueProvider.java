/*
 * Integer value holder that also exposes its value as a primitive int.
 */
package app.ui;

public interface IntValueProvider extends ValueHolder2<Integer> {
    int getIntValue();
}
