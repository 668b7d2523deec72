/*
 * Abstract base class holding one final string that is set once by the constructor.
 */
package app.ui;

public abstract
class StringStateBase {
    public final String value;

    public StringStateBase(String value) {
        this.value = value;
    }
}
