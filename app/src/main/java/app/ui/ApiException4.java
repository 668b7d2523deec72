/*
 * Checked exception that carries an integer error code. Its message is a type tag and the code,
 * followed by the inherited Throwable message.
 */
package app.ui;

public class ApiException4 extends Exception {
    public final int errorCode;

    public ApiException4(int errorCode, Throwable cause) {
        super(cause);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    @Override // java.lang.Throwable
    public String getMessage() {
        // With the code-only constructor there is no detail message, so the tail reads "null".
        // With a cause, the tail is the cause's toString.
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append(" TYPE = ApiException, errorCode = ");
        newBuilder.append(this.errorCode);
        newBuilder.append(" ");
        newBuilder.append(super.getMessage());
        return StringBuilderUtils.build(newBuilder);
    }

    public ApiException4(int errorCode) {
        this.errorCode = errorCode;
    }
}
