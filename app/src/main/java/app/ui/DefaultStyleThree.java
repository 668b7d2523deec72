/*
 * Stateless RefContentMarker implementation with no members; the shared INSTANCE lets every caller
 * reuse one object.
 */
package app.ui;

public final class DefaultStyleThree implements RefContentMarker {
    public static final DefaultStyleThree INSTANCE = new DefaultStyleThree();
}
