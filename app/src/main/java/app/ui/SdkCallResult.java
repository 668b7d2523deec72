/*
 * Immutable call result holding an int code, a message and typed data, with a readable toString.
 */
package app.ui;

public final class SdkCallResult<T> {
    public final int code;
    public final String message;
    public final T data;

    public SdkCallResult(int code, String message, T data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    /**
     * The printed prefix is SDKCallResult, for example SDKCallResult(code=0, message=ok,
     * data=null).
     */
    public String toString() {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("SDKCallResult(code=").append(this.code).append(", message=").append(this.message).append(", data=").append(this.data).append(')');
        return StringBuilderUtils.build(builder);
    }

    public static final int DEFAULT_VALUE = 0;
}
