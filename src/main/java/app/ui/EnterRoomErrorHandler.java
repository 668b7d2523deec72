/*
 * Error mapper that replaces any error with an error observable carrying an
 * EnterRoomFailedException.
 */
package app.ui;

public final class EnterRoomErrorHandler<T, R> implements ResultMapper4 {
    public static final EnterRoomErrorHandler INSTANCE = new EnterRoomErrorHandler();

    @Override
    public final Object apply(Object error) {
        return Observable4.error(new EnterRoomFailedException());
    }
}
