/*
 * Concrete string state that adds nothing beyond StringStateBase's single value.
 */
package app.ui;

public final
class SimpleStringState extends StringStateBase {
    public SimpleStringState(String value) {
        super(value);
    }
}
