/*
 * Abstract base class with two constructors that both do nothing; the int argument is ignored.
 */
package app.ui;

public abstract class BaseStub {
    public BaseStub() {
    }

    public BaseStub(int unused) {
    }
}
