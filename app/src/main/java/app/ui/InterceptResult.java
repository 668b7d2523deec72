/*
 * Immutable holder pairing a result value with an integer type code; seek guards such as
 * SeekInterceptor return it, and toString prints both fields.
 */
package app.ui;

public final class InterceptResult<T> {
    public static final int DEFAULT_TYPE = 0;
    public final T result;
    public final int type;

    /**
     * The cast to T is unchecked, so a value of the wrong type only fails later, where a caller
     * reads it as T.
     */
    public InterceptResult(Object result, int i) {
        this.type = i;
        this.result = (T) result;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                        .append("InterceptResult(type=")
                        .append(this.type)
                        .append(", result=")
                        .append(this.result)
                        .append(')'));
    }
}
