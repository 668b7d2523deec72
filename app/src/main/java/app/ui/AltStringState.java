/*
 * Concrete string state that adds nothing beyond StringStateBase's single value.
 */
package app.ui;

public final
class AltStringState extends StringStateBase {
    public AltStringState(String value) {
        super(value);
    }
}
