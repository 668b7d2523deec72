/*
 * Singleton property reference for CountdownState's countdownText. Its get reads the field
 * directly, so the argument must be a CountdownState.
 */
package app.ui;

public final class CountdownTextProperty extends PropertyReference3 {
    public static final CountdownTextProperty INSTANCE = new CountdownTextProperty();

    public CountdownTextProperty() {
        super(CountdownState.class, "countdownText", "getCountdownText()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CountdownState) obj).countdownText;
    }
}
