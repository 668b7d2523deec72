/*
 * Error mapper that replaces any error with an error observable carrying a
 * LeaveRoomFailedException.
 */
package app.ui;

public final class LeaveRoomErrorHandler<T, R> implements ResultMapper4 {
    public static final LeaveRoomErrorHandler INSTANCE = new LeaveRoomErrorHandler();

    @Override
    public final Object apply(Object error) {
        return Observable4.error(new LeaveRoomFailedException());
    }
}
