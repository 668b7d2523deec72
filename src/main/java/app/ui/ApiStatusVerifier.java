/*
 * Treats an enum number as in range when ProtoEnumUtil.findStatus returns anything but 0 for it.
 */
package app.ui;

public final class ApiStatusVerifier implements ProtoEnumVerifier {

    public static final ApiStatusVerifier INSTANCE = new ApiStatusVerifier();

    @Override
    public final boolean isInRange(int value) {
        return ProtoEnumUtil.findStatus(value) != 0;
    }
}
