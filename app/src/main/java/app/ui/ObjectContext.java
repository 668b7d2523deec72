/*
 * Typed property bag read and written through Prop2 keys; HashPropStore implements it.
 */
package app.ui;

public interface ObjectContext {
    <T> T get(Prop2<T> prop);

    <T> void set(Prop2<T> prop, T value);

    <T> T getOrDefault(Prop2<T> prop, T defaultValue);
}
