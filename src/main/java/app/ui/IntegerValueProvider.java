/*
 * Provider that ignores its input and always returns the Integer given at construction, which may
 * be null.
 */
package app.ui;

/** 返回固定 Integer 值的 provider。 */
public final class IntegerValueProvider<T> implements ValueProvider10 {
    public final Integer value;

    public IntegerValueProvider(Integer value) {
        this.value = value;
    }

    @Override
    public final Object provide(ValueInput valueInput) {
        return this.value;
    }
}
