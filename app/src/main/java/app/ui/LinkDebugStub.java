/*
 * Empty final class with no fields or behavior beyond construction.
 */
package app.ui;

public final class LinkDebugStub {
    public LinkDebugStub() {
    }
}
