/*
 * Empty final class whose only member is a public no-argument constructor that does nothing.
 */
package app.ui;

public final class EmptyStub13 {
    public EmptyStub13() {
    }
}
