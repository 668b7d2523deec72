/*
 * Concrete BaseStub that uses the int constructor with zero, a value the base ignores.
 */
package app.ui;

public final class EmptyBaseImpl extends BaseStub {
    public EmptyBaseImpl() {
        super(0);
    }
}
