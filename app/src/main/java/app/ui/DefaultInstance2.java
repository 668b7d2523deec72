/*
 * Provides one shared DefaultInstance2 object that implements the EmptyMarker40 interface.
 */
package app.ui;

public final class DefaultInstance2 implements EmptyMarker40 {
    public final static DefaultInstance2 INSTANCE = new DefaultInstance2();
}
