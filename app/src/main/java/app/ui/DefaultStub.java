/*
 * Concrete BaseStub that uses the int constructor with zero, a value the base ignores.
 */
package app.ui;

public final class DefaultStub extends BaseStub {
    public DefaultStub() {
        super(0);
    }
}
