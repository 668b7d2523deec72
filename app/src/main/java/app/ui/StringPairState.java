/*
 * String state that keeps the base value plus an immutable second string.
 */
package app.ui;

public final
class StringPairState extends StringStateBase {
    public final String second;

    public StringPairState(String value, String second) {
        super(value);
        this.second = second;
    }
}
