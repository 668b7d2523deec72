/*
 * Long value holder that also exposes its value as a primitive long.
 */
package app.ui;

public interface LongValueProvider extends ValueHolder2<Long> {
    long getLongValue();
}
