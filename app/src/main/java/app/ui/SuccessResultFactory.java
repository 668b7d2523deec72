/*
 * Wraps any data in an SdkCallResult with code 0 and the message "success".
 */
package app.ui;

public final class SuccessResultFactory {

    public static SdkCallResult success(Object data) {
        return new SdkCallResult<>(0, "success", data);
    }
}
