/*
 * An empty final class with only a public no-argument constructor.
 */
package app.ui;

public final class EmptyModel3 {
    public EmptyModel3() {
    }
}
