/*
 * Accepts exactly the enum numbers 0, 1, 2 and 3 as valid, through one shared INSTANCE.
 */
package app.ui;

public final class ApiCodeVerifier implements ProtoEnumVerifier {

    public static final ApiCodeVerifier INSTANCE = new ApiCodeVerifier();

    @Override
    public final boolean isValid(int value) {
        return value == 0 || value == 1 || value == 2 || value == 3;
    }
}
