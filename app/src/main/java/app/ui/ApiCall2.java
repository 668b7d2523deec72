package app.ui;

/**
 * A call that yields one result; {@link #just} makes one whose result is already known.
 */
public final class ApiCall2<T> {
    private final T value;

    private ApiCall2(T value) {
        this.value = value;
    }

    public static <T> ApiCall2<T> just(T value) {
        return new ApiCall2<>(value);
    }
}
