/*
 * Treats an enum number as in range when ResponseCode.forNumber finds a constant for it.
 */
package app.ui;

public final class FailureReasonVerifier implements ProtoEnumVerifier {

    public static final FailureReasonVerifier INSTANCE = new FailureReasonVerifier();

    @Override
    public final boolean isInRange(int value) {
        return ResponseCode.forNumber(value) != null;
    }
}
