/*
 * Component contract whose only operation is a no-argument, no-result prepare call.
 */
package app.ui;

public interface ComponentApiI2 extends ComponentMarker {
    void prepare();
}
