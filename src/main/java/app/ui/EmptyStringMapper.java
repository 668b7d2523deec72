/*
 * Shared mapping function returning Boolean true exactly when the given string is empty.
 */
package app.ui;

public final class EmptyStringMapper<T, R> implements Function3 {

    public static final EmptyStringMapper INSTANCE = new EmptyStringMapper<>();

    @Override
    public final Object apply(Object obj) {
        return Boolean.valueOf(((String) obj).length() == 0);
    }
}
