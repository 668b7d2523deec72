/*
 * Final class with no fields, whose only member is an empty public no-argument constructor.
 */
package app.ui;

public final class InboxStub {
    public InboxStub() {
    }
}
