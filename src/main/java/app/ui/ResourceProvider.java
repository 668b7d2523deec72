/*
 * Produces a MarkerInterface2 for a given Js2NativeEvent through provide.
 */
package app.ui;

public interface ResourceProvider {
    MarkerInterface2 provide(Js2NativeEvent id);
}
