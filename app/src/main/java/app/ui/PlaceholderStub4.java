/*
 * Empty final class whose only member is a public no-argument constructor that does nothing.
 */
package app.ui;

public final class PlaceholderStub4 {
    public PlaceholderStub4() {
    }
}
