/*
 * Concrete subclass of MapUtilsKt that adds only a public no-argument constructor.
 */
package app.ui;

public class BaseMapUtils extends MapUtilsKt {
    public BaseMapUtils() {
    }
}
