/*
 * Declares callbacks that receive a ViewEventType and a value, one also with a typed target.
 */
package app.ui;

public interface PropertyAnimationListener<T> {
    void onProperty(ViewEventType copyData, Object largeValue32);

    void onPropertyValue(ViewEventType eventType, T t, Object largeValue);
}
