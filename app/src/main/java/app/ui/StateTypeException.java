package app.ui;

public final class StateTypeException extends Throwable {
    public static final int $stable = 8;
    public final int stateType;

    /**
     * Takes the cause's message, so cause must be non-null or getMessage throws.
     */
    public StateTypeException(int stateType, Throwable cause) {
        super(cause.getMessage(), cause);
        this.stateType = stateType;
    }

    public final int getStateType() {
        return this.stateType;
    }
}
