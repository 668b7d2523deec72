package app.ui;

/** Generic result wrapper: code, message and payload. */
public final class ResultWrapper<T> {

    /** Result code. */
    public final int code;

    /** Result message. */
    public final String message;

    /** Payload. */
    public final T data;

    /**
     * The constant code is 0. The constructor still requires an explicit code.
     */
    public static final int DEFAULT_CODE = 0;

    /**
     * All fields are final and set once. data may be null.
     */
    public ResultWrapper(int code, String message, T data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }
}
